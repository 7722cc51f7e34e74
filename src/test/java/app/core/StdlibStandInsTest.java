package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The value rules that the app's models take from Kotlin's standard library pieces.
public class StdlibStandInsTest {
    @Test
    public void modelValuesCompareHashAndPrintByTheirFields() {
        RoomBotMember member = new RoomBotMember("a", "r", "n");
        assertEquals(new RoomBotMember("a", "r", "n"), member);
        assertEquals(new RoomBotMember("a", "r", "n").hashCode(), member.hashCode());
        assertNotEquals(new RoomBotMember("a", "r2", "n").hashCode(), member.hashCode());
        assertEquals("RoomBotMember(author=a, id=r, name=n)", member.toString());
        assertEquals("SocialBlock(publicId=p, displayName=d)", new SocialBlock("p", "d").toString());
    }

    @Test(expected = NullPointerException.class)
    public void modelRejectsMissingField() {
        new RoomBotMember("a", null, "n");
    }

    @Test
    public void unsignedIntsOrderAboveTheSignBit() {
        assertTrue(new UnsignedInt(-1).compareTo(new UnsignedInt(1)) > 0);
        assertEquals("4294967295", new UnsignedInt(-1).toString());
    }
}
