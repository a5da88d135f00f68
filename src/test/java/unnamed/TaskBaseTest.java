package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The text of a scanned NFC sticker as the screens' tag tasks read it: the Tag that the platform
 * hands over with ACTION_NDEF_DISCOVERED carries the NDEF message of the sticker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskBaseTest {

    private static final class ReadTask extends TaskBase {
        String read(Tag tag) {
            return doInBackground(tag);
        }
    }

    /** A tag as the platform builds it for a sticker holding the message. */
    static Tag stickerTag(NdefMessage message) {
        Bundle ndef = new Bundle();
        ndef.putParcelable("ndefmsg", message);
        ndef.putInt("ndefmaxlength", 137);
        ndef.putInt("ndefcardstate", 1);
        ndef.putInt("ndeftype", 2);
        return Tag.createMockTag(new byte[] {4, 1, 2, 3}, new int[] {TagTechnology.NDEF}, new Bundle[] {ndef}, 1L);
    }

    @Test
    public void readsTheTextRecordOfASticker() {
        NdefMessage message = new NdefMessage(
                NdefRecord.createUri("https://example.invalid/anlage"),
                NdefRecord.createTextRecord("de", "KNOTEN-0815"));
        assertEquals("KNOTEN-0815", new ReadTask().read(stickerTag(message)));
    }

    @Test
    public void readsUtf16TextAndStickersWithoutText() throws Exception {
        byte[] lang = "de".getBytes(StandardCharsets.US_ASCII);
        byte[] text = "Pumpe Süd".getBytes(StandardCharsets.UTF_16);
        byte[] payload = new byte[1 + lang.length + text.length];
        payload[0] = (byte) (0x80 | lang.length);
        System.arraycopy(lang, 0, payload, 1, lang.length);
        System.arraycopy(text, 0, payload, 1 + lang.length, text.length);
        NdefRecord utf16 = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload);
        assertEquals("Pumpe Süd", new ReadTask().read(stickerTag(new NdefMessage(utf16))));

        NdefMessage noText = new NdefMessage(NdefRecord.createMime("text/x-other", "x".getBytes(StandardCharsets.UTF_8)));
        assertNull(new ReadTask().read(stickerTag(noText)));
    }
}
