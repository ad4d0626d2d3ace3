/*
 * Reads the header of an offline data file into public fields and checks that the file's length
 * matches the sizes the header declares. load first resets every field. It then reads two
 * little-endian 64-bit sizes from the first 16 bytes and parses a short key=value text block for
 * VERSION and MODEL. Any failure leaves the reset defaults, and load finishes by sending the
 * offline-data-changed broadcast through App.
 */
package cn.gardario.ime.offline;

import android.content.Intent;

import cn.gardario.ime.App;

import java.io.File;
import java.io.FileInputStream;

public final class OfflineDataReader {

    /**
     * Builds a long from the first eight bytes with data[0] as the lowest byte; masking with 0xFF
     * stops sign extension, e.g. bytes 0x10,0,0,0,0,0,0,0 give 16.
     */
    private static long readLittleEndianLong(byte[] data) {
        long val = 0;
        val |= (long) (data[7] & 0xFF) << 56;
        val |= (long) (data[6] & 0xFF) << 48;
        val |= (long) (data[5] & 0xFF) << 40;
        val |= (long) (data[4] & 0xFF) << 32;
        val |= (long) (data[3] & 0xFF) << 24;
        val |= (long) (data[2] & 0xFF) << 16;
        val |= (long) (data[1] & 0xFF) << 8;
        val |= (long) (data[0] & 0xFF) << 0;
        return val;
    }

    /**
     * -1 means no header has been read; dataSize covers the 16 size bytes plus the info text,
     * since the info length below is dataSize minus 16.
     */
    public long dataSize = -1;
    public long indexSize = -1;

    public long fileSize = 0;
    public String version = "";
    public String model = "";

    /**
     * True only when the file length matched the declared sizes in the last load.
     */
    public boolean valid = false;

    private void reset() {
        dataSize = -1;
        indexSize = -1;
        fileSize = 0;
        version = "";
        model = "";
        valid = false;
    }

    public OfflineDataReader() {
    }

    public void load(String file) {
        reset();
        String[] items = null;
        File f = new File(file);
        // The file needs more than 16 bytes so both size fields can be read; otherwise the fields
        // stay reset.
        if (f.exists() && f.length() > 16) {
            try {
                FileInputStream fis = new FileInputStream(f);
                byte[] buf = new byte[8];
                fis.read(buf);
                dataSize = readLittleEndianLong(buf);
                fis.read(buf);
                indexSize = readLittleEndianLong(buf);
                // The info text sits between the 16-byte header and dataSize, e.g. a dataSize of
                // 40 gives 24 bytes of text; the cast truncates the long to int.
                int infoLength = (int) (this.dataSize - 16);

                // Only info lengths from 1 to 99 bytes are accepted; any other length deletes the
                // file and resets the fields.
                if (infoLength > 0 && infoLength < 100) {
                    buf = new byte[infoLength];
                    fis.read(buf);
                    String info = new String(buf);
                    items = info.split("\n");
                    if (items != null) {
                        for (String item : items) {
                            if (item != null) {
                                // Lines that do not split into exactly two parts, such as an empty
                                // value or a second '=', are skipped; keys match without regard to
                                // case.
                                String[] par = item.split("=");
                                if (par != null && par.length == 2) {
                                    if ("VERSION".equalsIgnoreCase(par[0])) {
                                        version = par[1];
                                    } else if ("MODEL".equalsIgnoreCase(par[0])) {
                                        model = par[1];
                                    }
                                }
                            }
                        }
                    }

                    // Version 1.13 files carry 32 more bytes beyond data and index, e.g. a
                    // dataSize of 40 and an indexSize of 1000 need a length of 1072; other
                    // versions must equal the sum exactly.
                    if ("1.13".equalsIgnoreCase(version)) {
                        if (f.length() == dataSize + indexSize + 32) {
                            valid = true;
                        }
                    } else {
                        if (f.length() == dataSize + indexSize) {
                            valid = true;
                        }
                    }
                    // fileSize is recorded whether or not the length check passed.
                    fileSize = f.length();
                } else {
                    f.delete();
                    reset();
                }

                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
                reset();
            }
        } else {
            reset();
        }

        // Listeners are notified after failed loads too, so they should read valid rather than
        // assume success.
        App.getInstance().sendBroadcast(new Intent("broadcast_action_offline_data_changed"));
    }
}
