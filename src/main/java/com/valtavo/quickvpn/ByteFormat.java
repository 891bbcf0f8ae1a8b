package com.valtavo.quickvpn;

import java.util.Locale;

public class ByteFormat {
    /**
     * Bytes as a readable size: "1.5 kB" in SI units (1000), "1.5 KiB" in binary units (1024).
     */
    public static String humanReadable(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }
}
