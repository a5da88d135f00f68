package unnamed;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the text of a scanned NFC tag off the UI thread: the first NDEF text record (well-known
 * type "T") of the tag's message, as the platform handed it over with the discovery intent or,
 * failing that, read from the tag. The result is the text, or null if the tag holds none.
 * Subclasses act on it in onPostExecute.
 */
public abstract class TaskBase extends AsyncTask<Tag, Void, String> {

    @Override
    protected String doInBackground(Tag... tags) {
        // No tag means no text, without an exception.
        if (tags == null || tags.length == 0 || tags[0] == null) {
            return null;
        }
        // Ndef.get gives null for a tag without NDEF support.
        Ndef ndef = Ndef.get(tags[0]);
        if (ndef == null) {
            return null;
        }
        // The cached message needs no tag I/O; it is null if none was read at discovery.
        NdefMessage message = ndef.getCachedNdefMessage();
        if (message == null) {
            // Tag I/O can fail, for instance when the tag is removed; any failure gives null.
            try {
                ndef.connect();
                message = ndef.getNdefMessage();
            } catch (Exception e) {
                return null;
            } finally {
                // Always closed, even after a failure; errors while closing are ignored.
                try {
                    ndef.close();
                } catch (Exception ignored) {
                }
            }
        }
        return message == null ? null : readText(message);
    }

    /** The text of the first NDEF text record of the message, or null. */
    public static String readText(NdefMessage message) {
        for (NdefRecord record : message.getRecords()) {
            if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN
                    && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                try {
                    // The first valid text record wins; malformed ones are skipped.
                    return readText(record);
                } catch (FormatException e) {
                    // not a valid text record: try the next one
                }
            }
        }
        return null;
    }

    /**
     * NFC Forum text record: status byte (bit 7 = UTF-16, bits 0-5 = length of the language
     * code), the language code, then the text.
     */
    public static String readText(NdefRecord record) throws FormatException {
        byte[] payload = record.getPayload();
        if (payload == null || payload.length == 0) {
            throw new FormatException("empty text record");
        }
        int status = payload[0] & 0xff;
        // Example: payload 02 'e' 'n' 'H' 'i' has status 0x02, so it is UTF-8 with a 2-byte
        // language code "en", and the text is "Hi".
        int languageLength = status & 0x3f;
        // Guards the language length against the payload. Bit 6 is masked off and never checked.
        if (1 + languageLength > payload.length) {
            throw new FormatException("bad language length");
        }
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength,
                (status & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16);
    }
}
