/*
 * Checks byte ranges as UTF-8, reporting complete, malformed, or an encoded state for a sequence
 * cut off at the end. It also maps a display template to an AigcTemplateType. partialUtf8State
 * hands trailing partial sequences to incompleteStateAt, which packs the leftover bytes.
 */
package aigc.ui;

import app.aigc.AigcTemplateType;
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;
import kotlin.text.StringsKt;

public final class TemplateAndUtf8Helpers {

    /**
     * Shift binds tighter than XOR, so the lead byte sits in the low byte. The result is -1 unless
     * the lead is at most -12 and the second byte is a continuation byte, at most -65.
     */
    public static int incompleteStateOf(int firstByte, int secondByte) {
        if (firstByte <= -12 && secondByte <= -65) {
            return firstByte ^ secondByte << 8;
        }
        return -1;
    }

    public static int incompleteStateAt(byte[] bytes, int offset, int limit) {
        byte first = bytes[offset - 1];
        // The offset points just past the lead byte, so this counts the bytes after it. Callers
        // pass 0 to 2; any other count throws.
        switch (limit - offset) {
            case 0:
                if (first > -12) {
                    return -1;
                }
                return first;
            case 1:
                return incompleteStateOf(first, bytes[offset]);
            case 2:
                byte second = bytes[offset];
                byte third = bytes[offset + 1];
                if (first <= -12 && second <= -65 && third <= -65) {
                    return third << 16 ^ (second << 8 ^ first);
                }
                return -1;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Scans the range as UTF-8: returns 0 when every sequence is complete and valid, -1 when a sequence is
     * malformed, otherwise an encoded state of the sequence left unfinished at the end of the range.
     */
    public static int partialUtf8State(byte[] bytes, int index, int limit) {
        // Skips the leading ASCII run. For bytes 0x41 0xC3 the scan stops at index 1, the two-byte
        // branch finds no second byte, and the method returns the lead itself, -61.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) {
                    if (next >= limit) {
                        return first;
                    }
                    if (first >= -62) {
                        index += 2;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                } else if (first < -16) {
                    if (next >= limit - 1) {
                        return incompleteStateAt(bytes, next, limit);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    // Rejects an E0 lead with a second byte below -96 and an ED lead with one at
                    // or above -96: overlong forms and surrogates, which UTF-8 forbids.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index += 3;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                } else {
                    if (next >= limit - 2) {
                        return incompleteStateAt(bytes, next, limit);
                    }
                    int thirdIndex = index + 2;
                    int second = bytes[next];
                    if (second <= -65) {
                        second += 112;
                        // Moving the lead's low nibble to the top bits and adding 112 to the
                        // second byte leaves the top two bits zero only for allowed pairs; a -16
                        // lead, for example, needs a second byte of at least -112.
                        if (second + (first << 28) >> 30 == 0) {
                            int fourthIndex = index + 3;
                            if (bytes[thirdIndex] <= -65) {
                                index += 4;
                                if (bytes[fourthIndex] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                return -1;
            }
            index = next;
        }
        return 0;
    }

    public static final AigcTemplateType toTemplateKind(AigcDisplayTemplate aigcDisplayTemplate) {
        String type = aigcDisplayTemplate.getTemplateType();
        // The match ignores case, so IMAGE or general also give ImageToImage; every other type
        // becomes ImageToVideo.
        if (StringsKt.equals(type, "image", true) || StringsKt.equals(type, "General", true)) {
            return AigcTemplateType.ImageToImage;
        }
        return AigcTemplateType.ImageToVideo;
    }
}
