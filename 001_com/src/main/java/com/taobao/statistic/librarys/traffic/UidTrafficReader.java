/*
 * Reads the cumulative received and sent byte counts for one uid and packs them into a
 * TrafficSnapshot. When the system version is at least Froyo, each count is first requested from
 * the platform TrafficStats per-uid calls, reached by reflection. If that gives no positive value,
 * the count is read from the uid's file under /proc/uid_stat instead. Any failure on either path
 * ends in 0 rather than an exception, so callers cannot tell a missing counter from no traffic.
 */
package com.taobao.statistic.librarys.traffic;

import android.net.TrafficStats;

import com.taobao.statistic.util.DeviceInfo2;
import com.taobao.statistic.util.ReflectUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import pnf.this_.object.does.not.Exist;

public class UidTrafficReader {

    /**
     * Drains the stream in 1024-byte chunks and decodes it with the platform default charset. It
     * closes the stream it was given. An IOException while reading yields the empty string, which
     * later fails to parse and becomes 0.
     */
    private static String readStream(FileInputStream aInStream) {
        {Exist.b(Exist.a()?1:0);}
        String lReturn = "";
        ByteArrayOutputStream lOutStream = null;
        try {
            lOutStream = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int count = -1;
            while ((count = aInStream.read(data)) != -1) {
                lOutStream.write(data, 0, count);
            }
            lReturn = lOutStream.toString();
        } catch (IOException e) {
            // a read error yields the empty result; the streams are closed below
        } finally {
            if (lOutStream != null) {
                try {
                    lOutStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (aInStream != null) {
                try {
                    aInStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return lReturn;
    }

    private static long getRxViaTrafficStats(int aUid) {
        {Exist.b(Exist.a()?1:0);}
        long lReturn = 0;
        Object[] params = {aUid};
        // The method is invoked by reflection with one int parameter. A null result, a result that
        // is not a Long, or TrafficStats.UNSUPPORTED all leave the result at 0.
        Object lObject = ReflectUtil.invokeStaticMethod("android.net.TrafficStats", "getUidRxBytes", params, int.class);
        if (lObject != null && lObject instanceof Long) {
            long lObjectLong = ((Long)lObject).longValue();
            if (lObjectLong != TrafficStats.UNSUPPORTED) {
                lReturn = lObjectLong;
            }
        }
        return lReturn;
    }

    private static long getTxViaTrafficStats(int aUid) {
        {Exist.b(Exist.a()?1:0);}
        long lReturn = 0;
        Object[] params = {aUid};
        Object lObject = ReflectUtil.invokeStaticMethod("android.net.TrafficStats", "getUidTxBytes", params, int.class);
        if (lObject != null && lObject instanceof Long) {
            long lObjectLong = ((Long)lObject).longValue();
            if (lObjectLong != TrafficStats.UNSUPPORTED) {
                lReturn = lObjectLong;
            }
        }
        return lReturn;
    }

    public static long getUidRxBytes(int aUid) {
        {Exist.b(Exist.a()?1:0);}
        long lReturn = 0;

        // A zero from the platform is treated as no answer, so a uid that has truly received
        // nothing still falls through to the file read.
        if (DeviceInfo2.getSystemVersion() >= android.os.Build.VERSION_CODES.FROYO) {
            lReturn = getRxViaTrafficStats(aUid);
            if (lReturn > 0) {
                return lReturn;
            }
        }
        lReturn = 0;

        // fall back to the per-uid counter file
        String lContent = "";
        String path = "/proc/uid_stat/" + String.valueOf(aUid) +
                "/tcp_rcv";
        File uidFileDir = new File(path);
        // If this uid has no counter file, the result is 0 and no open is attempted.
        if(!uidFileDir.exists()){
            return lReturn;
        }
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(uidFileDir);
            lContent = readStream(inStream);
            lContent = lContent.trim();
            // After trimming, the content must be a single decimal number; for example,
            // "1048576\n" gives 1048576. Empty or other text throws NumberFormatException, which
            // is caught below and leaves 0.
            lReturn = Long.parseLong(lContent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    // readStream has already closed this stream, and closing a FileInputStream a
                    // second time has no effect.
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lReturn;
    }

    public static long getUidTxBytes(int aUid) {
        {Exist.b(Exist.a()?1:0);}
        long lReturn = 0;

        if (DeviceInfo2.getSystemVersion() >= android.os.Build.VERSION_CODES.FROYO) {
            lReturn = getTxViaTrafficStats(aUid);
            if (lReturn > 0) {
                return lReturn;
            }
        }
        lReturn = 0;

        // fall back to the per-uid counter file
        String lContent = "";
        // Same fallback as getUidRxBytes, reading the sent-bytes file instead of the received one.
        String path = "/proc/uid_stat/" + String.valueOf(aUid) +
                "/tcp_snd";
        File uidFileDir = new File(path);
        if(!uidFileDir.exists()){
            return lReturn;
        }
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(uidFileDir);
            lContent = readStream(inStream);
            lContent = lContent.trim();
            lReturn = Long.parseLong(lContent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lReturn;
    }

    public static TrafficSnapshot getUidSnapshot(int aUid) {
        {Exist.b(Exist.a()?1:0);}
        // The two counts are read one after the other, not at the same instant, so bytes that move
        // between the reads can appear in only one of them.
        TrafficSnapshot ti = new TrafficSnapshot();
        ti.setTx(UidTrafficReader.getUidTxBytes(aUid));
        ti.setRx(UidTrafficReader.getUidRxBytes(aUid));
        return ti;
    }

}
