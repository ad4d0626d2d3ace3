/*
 * Encodes bytes as standard Base64 text with '=' padding. The alphabet is A–Z, a–z, 0–9, '+' and
 * '/'. The text is returned as bytes in the platform default charset. Each group of three input
 * bytes becomes four characters. A short last group is zero-filled, and its extra characters are
 * then overwritten with '='.
 */
package cn.gardario.ime.util;

public final class Base64Util {

    private static final char[] ALPHABET = {
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
        'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
        'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
        'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
    };
    
    private static int[] INDEX_TABLE = new int[128];
    
    static {
        for(int i = 0; i < ALPHABET.length; ++i)
            INDEX_TABLE[ALPHABET[i]] = i;
    }
    
    public static byte[] encodeBase64(byte[] message) {        
        int buff, pos, index;
        byte c0, c1, c2;
        StringBuilder sb;
        // Capacity is the exact output length: four characters per started 3-byte group, so 5
        // bytes give ((5+2)/3)*4 = 8.
        sb = new StringBuilder(((message.length+2) / 3) * 4);
        index = 0;
        while(index < message.length) {
            c0 = message[index++];
            c1 = index < message.length ? message[index++] : 0;
            c2 = index < message.length ? message[index++] : 0;
            // The masks undo sign extension of negative bytes, so 0xFF adds 0xFF rather than
            // 0xFFFFFFFF. The resulting 24 bits are then cut into four 6-bit alphabet indexes.
            buff = ((c0<<16) & 0x00FF0000)|((c1<<8) & 0x0000FF00)|(c2 & 0x000000FF);
            sb.append(ALPHABET[(buff >> 18) & 0x3f]);
            sb.append(ALPHABET[(buff >> 12) & 0x3f]);
            sb.append(ALPHABET[(buff >> 6) & 0x3f]);
            sb.append(ALPHABET[buff & 0x3f]);
        }
        // padding replaces the trailing characters
        pos = sb.length();
        // Case 1 falls through into case 2, so remainder 1 overwrites the last two characters and
        // remainder 2 only the last. For example, the one byte 'M' (0x4D) gives buff 0x4D0000,
        // encoded "TQAA", then padded to "TQ==".
        switch(message.length%3) {
        case 1: 
            sb.setCharAt(--pos, '=');
        case 2: 
            sb.setCharAt(--pos, '=');
            break;
        default:
            break;
        }
        return sb.toString().getBytes();
    }
}
