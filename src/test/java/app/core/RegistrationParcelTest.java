package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The messaging registration record crosses a parcel through its own writeToParcel and CREATOR:
// every field comes back, and a null field (written as absent) stays null.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegistrationParcelTest {
    @Test
    public void registrationSurvivesParcel() {
        MessagingRegistration sent = new MessagingRegistration("app", "instance", "token", null, "scope", 7, "fcm-1");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MessagingRegistration read = MessagingRegistration.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("app", read.appId);
        assertEquals("instance", read.instanceId);
        assertEquals("token", read.token);
        assertNull(read.subtype);
        assertEquals("scope", read.scope);
        assertEquals(7, read.priority);
        assertEquals("fcm-1", read.clientVersion);
    }
}
