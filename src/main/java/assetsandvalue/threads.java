/*
 * Holds one billing-report sender thread that two screens share.
 */
package assetsandvalue;

import com.welvalin.billing.SendThread;

/**
 * 计费上报线程：logoScreen和moveScreen共用
 */
public class threads {
	public static SendThread send;
}
