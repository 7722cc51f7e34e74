package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.Security;
import java.util.Collections;
import org.junit.Test;

// The crypto code's property lookup: a security property wins over the thread's overrides, which
// win over a system property; booleans are read strictly.
public class SystemPropertiesTest {
    @Test
    public void securityThenThreadThenSystemProperty() {
        System.setProperty("range5.test.flag", "TRUE");
        assertTrue(SystemProperties.isTrueProperty("range5.test.flag"));
        SystemProperties.overrides.set(Collections.singletonMap("range5.test.flag", "False"));
        try {
            assertTrue(SystemProperties.getBooleanProperty("range5.test.flag", false));
            Security.setProperty("range5.test.flag", "yes");
            assertEquals("yes", SystemProperties.getProperty("range5.test.flag"));
            assertFalse(SystemProperties.isTrueProperty("range5.test.flag"));
        } finally {
            SystemProperties.overrides.remove();
            System.clearProperty("range5.test.flag");
        }
    }
}
