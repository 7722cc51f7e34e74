package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The float spring that spring animations run on: it starts at the start value, has settled on
// the target by the duration it reports, and a bouncy spring overshoots the target on the way.
public class SpringAnimationTest {
    @Test
    public void springSettlesOnTargetWithinItsDuration() {
        SpringFloatAnimation spring = new SpringFloatAnimation(1f, 400f, 0.01f);
        assertEquals(0f, spring.getValue(0L, 0f, 100f, 0f), 0.001f);
        long duration = spring.getDurationNanos(0f, 100f, 0f);
        assertTrue(duration > 0);
        assertEquals(100f, spring.getValue(duration, 0f, 100f, 0f), 0.05f);
        assertEquals(0f, spring.getVelocity(duration, 0f, 100f, 0f), 1f);

        SpringFloatAnimation bouncy = new SpringFloatAnimation(0.2f, 400f, 0.01f);
        float peak = 0f;
        for (long t = 0; t < 1_000_000_000L; t += 10_000_000L) {
            peak = Math.max(peak, bouncy.getValue(t, 0f, 100f, 0f));
        }
        assertTrue(peak > 100f);
    }
}
