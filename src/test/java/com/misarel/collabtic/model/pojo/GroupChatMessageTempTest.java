package com.misarel.collabtic.model.pojo;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat message goes through a Parcel (as an Intent extra carries it) and reads back the same; nothing in the app passes one yet, so it is built directly. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatMessageTempTest {

    @Test
    public void parcelledMessageReadsBackTheSame() {
        GroupChatMessageTemp sent = new GroupChatMessageTemp(7, "41", 2, "Bay crew");
        assertEquals(sent, roundTrip(sent));
    }

    @Test
    public void messageWithoutForwardIdOrTypeReadsBackWithoutThem() {
        GroupChatMessageTemp sent = new GroupChatMessageTemp();
        sent.setId("41");
        assertEquals(sent, roundTrip(sent));
    }

    private static GroupChatMessageTemp roundTrip(GroupChatMessageTemp message) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(message, 0);
        parcel.setDataPosition(0);
        return parcel.readParcelable(GroupChatMessageTemp.class.getClassLoader());
    }
}
