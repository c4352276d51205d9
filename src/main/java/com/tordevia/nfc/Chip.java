/*
 * Declares native methods for exchanging command lists with a contactless card tag, binds them by
 * loading a native library once in the static block, and adds plain Java helpers around them.
 * chip_IO dispatches on an operation code: it opens the card, runs a fixed command list from
 * getAkApdu_List or getArrayL through a native call, and closes the card again. getBuffer decodes
 * the ints given to putBuffer. judgeMonth is pure Java and turns a 62-character usage string into
 * two counts.
 */
package com.tordevia.nfc;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;

import com.tordevia.cardpay.table.AKeyApdus;
import com.tordevia.cardpay.table.Apdus;
import com.tordevia.cardpay.table.ApdusForOut;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 芯片
 */
@SuppressWarnings("unused")
public class Chip {

	private String iccid;
	private Tag tag;
	/**
	 * Emptied at the start of every chip_IO call, so it only holds data passed to putBuffer since
	 * then; each int packs four characters.
	 */
	private ArrayList<Integer> buffer = new ArrayList<Integer>(); // 存储交换的刷卡数据
	private int timeout;

	static{
		// Runs at class initialization, before any native method can be bound; a missing library
		// makes initialization fail with UnsatisfiedLinkError.
		System.loadLibrary("TCPSContactlessCard");
	}
	
	public Chip(String iccid, Tag tag, int timeout) throws Exception {
		super();
		// Only the length of iccid is checked, not its content; timeout is stored unchecked.
		if (tag == null || iccid == null || iccid.length() != 20) {
			throw new Exception("tag为空，或者iccid长度不是20");
		}
		this.iccid = iccid;
		this.tag = tag;
		this.timeout = timeout;
	}
	
	public static void loadDebug(){
		System.out.println();
	}
	public String AkeyTests(ArrayList<AKeyApdus> arrList) {
		return (String) AkeyTest(arrList);
	}

	/**
	 * 余额充值
	 * 
	 * @return
	 */
	public ArrayList<ApdusForOut> Execute_TopupArrList() {
		ArrayList<ApdusForOut> map = new ArrayList<ApdusForOut>();
		ApdusForOut apdu1 = new ApdusForOut("00A4040008A000000632010105", "00",
				"9000");
		ApdusForOut apdu2 = new ApdusForOut("805A000202000908", "01", "9000");
		map.add(apdu1);
		map.add(apdu2);
		return map;
	}

	/**
	 * 关闭非接触式芯片
	 */
	public void NFC_Close() {
		releaseResource();
	}

	/**
	 * 打开非接触式芯片
	 * 
	 * @return true成功
	 */
	public boolean NFC_Open() {
		return NFC_CPU();
	}

	public boolean NfcIsOpen(Context context) {
		NfcAdapter adapter = ((NfcManager) context
				.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	public Version chip_GetInfo() {
		return new Version("V2014.06.06", "second version");
	}

	/**
	 * IO操作
	 * 
	 * @param op
	 *            操作码 0xE1=执行AK指令 0xE2=穿透指令 0xF0=重置芯片通道 0xFF=释放资源
	 * 
	 * @param args
	 *            操作参数
	 * @return 执行结果，"-600"为非法操作码
	 */
	public String chip_IO(int op, String args) {
		buffer.clear();
		// Stays the result when opening the card fails in the 0xE1 or 0xE2 branch.
		String result = "CPU open error";// IO操作返回结果

		// 0xA1, 0xA2 and 0xE3 to 0xEC return an empty string without touching the card; unlisted
		// codes return "-600".
		switch (op) {
		case 0xA1:
		case 0xA2:
			return "";

		case 0xF0: {
			// 重置接触式芯片
			closeChannel();
			return "";
		}
		case 0xFF:
			releaseResource();
			return "";

		// Both this branch and 0xE2 break to the NFC_Close at the end, so on a failed open here
		// the card is closed twice.
		case 0xE1:
			if (!NFC_Open()) {
				NFC_Close();
				break;
			}
			result = (String) AkeyTest(getAkApdu_List());
			break;

		case 0xE2:
			if (!NFC_Open()) {// 打开接触则芯片
				break;
			}
			// Keeps only the "status" entry of the returned map; a map without that key yields
			// null.
			result = getPermeation(getArrayL(), new String[] {
					"3", "1", "4", "2" }).get("status");
			break;

		case 0xE3:
		case 0xE4:
		case 0xE5:
		case 0xE6:
		case 0xE7:
		case 0xE8:
		case 0xE9:
		case 0XEA:
		case 0XEB:
		case 0XEC:
			return "";

		default:
			// 非法操作，提示出错
			return "-600";
		}
		// Reached after 0xE1 and 0xE2 whether or not the open succeeded.
		NFC_Close();
		return result;

	}

	/**
	 * 获取AK算元素
	 * 
	 * @return
	 */
	public ArrayList<AKeyApdus> getAkApdu_List() {
		ArrayList<AKeyApdus> list = new ArrayList<AKeyApdus>();
		AKeyApdus a_key_apdu = new AKeyApdus("00A4040009A00000000386980701",
				"805C000204", "0.4", "805C000204");
		list.add(a_key_apdu);
		return list;
	}

	/**
	 * 设置指令内容
	 * */
	public ArrayList<Apdus> getArrayL() {
		ArrayList<Apdus> arrayL = new ArrayList<Apdus>();
		Apdus apdu1 = new Apdus("00A4040008A000000632010105", "0", "1", "1");
		Apdus apdu2 = new Apdus("00B201C417", "1", "1", "2");
		Apdus apdu3 = new Apdus("00B0950A0A", "1", "1", "3");
		Apdus apdu4 = new Apdus("805C000204", "2", "0", "4");
		Apdus apdu5 = new Apdus("00B0970A01", "4", "1", "5");
		arrayL.add(apdu1);
		arrayL.add(apdu2);
		arrayL.add(apdu3);
		arrayL.add(apdu4);
		arrayL.add(apdu5);
		return arrayL;
	}

	/**
	 * 查询流水
	 * 
	 * @return
	 */
	public ArrayList<String> getArrayList_queryRecord() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("00A4040009A00000000386980701");
		list.add("00B201D400");
		list.add("00B202D400");
		list.add("00B203D400");
		list.add("00B204C400");
		list.add("00B205C400");
		list.add("00B206C400");
		list.add("00B207C400");
		list.add("00B208C400");
		list.add("00B209C400");
		list.add("00B20AC400");
		return list;
	}

	/**
	 * 获取报文
	 * 
	 * @return
	 */
	public String getBuffer() {
		StringBuffer sb = new StringBuffer();
		// Each int yields four characters, lowest byte first: 0x00434241 gives 'A', 'B', 'C' and a
		// zero char.
		for (int ch : buffer) {
			sb.append((char) (ch & 0xFF));
			sb.append((char) (ch >>> 8 & 0xFF));
			sb.append((char) (ch >>> 16 & 0xFF));
			sb.append((char) (ch >>> 24));
		}
		// trim removes leading and trailing characters at or below space, so zero padding in the
		// last int disappears, along with real edge spaces.
		return sb.toString().trim();
	}

	public String getIccid() {
		return iccid;
	}

	/**
	 * tag穿透指令 <String, String>
	 * status为指令返回状态
	 * */
	public HashMap<String, String> getPermeation(ArrayList<Apdus> arrayL,
			String[] s) {
		return (HashMap<String, String>) execute_network_APDU(arrayL, s);
	}

	public ArrayList<HashMap<String, String>> getPermeationOUT(
			ArrayList<ApdusForOut> list) {
		return (ArrayList<HashMap<String, String>>) execute_netWork_ToupApdu(list);
	}

	/**
	 * 查询流水指令
	 * 
	 * @return
	 */
	public HashMap<String, String> getQueryRecords(ArrayList<String> arrayList) {
		// A null result from the native call becomes a map whose only entry is status "800012".
		HashMap<String, String> map = (HashMap<String, String>) queryRecord(arrayList);
		if (map == null) {
			map = new HashMap<String, String>();
			map.put("status", "800012");
		}
		return map;
	}

	public Tag getTag() {
		return tag;
	}

	public int getTimeout() {
		return timeout;
	}

	/**
	 * 设置日志目录，为空则关闭日志
	 * 
	 * @param path
	 */
	public void isLog(String path) {
		Logger.isLog(path);
	}

	/**
	 * 判断月份使用情况，返回两段的次数，以|分隔
	 * */
	public String judgeMonth(String judge) {
		// 两段数据及当前月份
		if (judge.length() != 62) {
			return null;
		}
		int month = -1, month2 = -1;
		// Layout: two 28-character segments at offsets 0 and 28, then the current month as yyyymm
		// at 56.
		int current_month = Integer.parseInt(judge.substring(56, 62));
		int monthflag = 0;
		int offset;
		int i = 0;
		for (i = 0; i < 2; i++) {
			offset = i * 28;
			String segment = judge.substring(offset, offset + 28);
			// Per segment: 0-8 used count in hex, 8-14 first valid month, 16-22 last valid month,
			// 24-28 allowed count in hex. Non-numeric text, or 8 hex digits above 7FFFFFFF, throws
			// NumberFormatException.
			int chk = Integer.parseInt(segment.substring(0, 8), 16);
			int valid_month_from = Integer.parseInt(segment.substring(8, 14));
			int valid_month_to = Integer.parseInt(segment.substring(16, 22));
			int allowdown = Integer.parseInt(segment.substring(24, 28), 16);// 允许笔数
			if (chk > allowdown) {
				chk = allowdown;
			}
			// A zero month sets the count to -1 and leaves monthflag unchanged, so the other
			// segment decides the output order.
			if (valid_month_from == 0 || valid_month_to == 0) {// 起始月或结束月无效则排除
				chk = -1;
			} else if (valid_month_from == valid_month_to)// 如果开始和结束月一样,则查询月份是否为本月或下月
			{// 用于月度效验
				monthflag = 1;
				if (valid_month_from != current_month) {
					int valid_month_from_S = valid_month_from / 100;
					int valid_month_from_M = valid_month_from % 100;
					int current_month_S = current_month / 100;
					int current_month_M = current_month % 100;
					// Comparing year*12+month handles year ends: current 201412 gives 24180,
					// from-month 201501 gives 24181, the next month, so the segment stays valid.
					int curren_Month_120 = current_month_S * 12
							+ current_month_M;

					if ((valid_month_from_S * 12 + valid_month_from_M) != curren_Month_120 + 1) {

						chk = -1;
					}

				}

			} else {

				// A multi-month range counts only if its first month lies in the current or the
				// next quarter.
				monthflag = 2;// 用于季度效验

				int current_month_S = current_month / 100;
				int current_month_M = current_month % 100;
				int seach_month_S = valid_month_from / 100;
				int seach_month_M = valid_month_from % 100;
				// Quarter index is year*4 plus quarter 1-4: 201411 gives 8060 and 201502 gives
				// 8061.
				int current_month_Jidu = current_month_S * 4
						+ ((current_month_M - 1) / 3) + 1;
				int search_month_Jidu = seach_month_S * 4
						+ ((seach_month_M - 1) / 3) + 1;
				if ((current_month_Jidu != search_month_Jidu)
						&& search_month_Jidu != ++current_month_Jidu) {

					chk = -1;
				}

			}

			if (i == 0) {
				month = chk;
			} else {
				month2 = chk;
			}
		}
		// monthflag reflects the last segment with both months set; if neither segment had them,
		// the result is "-1|-1".
		if (monthflag == 0) {
			return "-1|-1";
		} else if (monthflag == 1) {
			// yyyymm%2 equals the month's parity; odd months list segment one first. Example:
			// current 201503, segment one used 5 of 10 in 201503, segment two used 3 in 201504
			// (next month), gives "5|3".
			if (current_month % 2 != 1) {
				return String.valueOf(month2) + "|" + String.valueOf(month);
			} else
				return String.valueOf(month) + "|" + String.valueOf(month2);
		} else if (monthflag == 2) {
			int current_month_M = current_month % 100;
			// Quarters 1 and 3 keep segment one first; quarters 2 and 4 swap.
			if (((current_month_M - 1) / 3 + 1) % 2 != 1) {
				return String.valueOf(month2) + "|" + String.valueOf(month);
			} else
				return String.valueOf(month) + "|" + String.valueOf(month2);

		}

		return "-1|-1";
	}

	public void putBuffer(int ch) {
		buffer.add(ch);
	}

	private native void closeChannel();

	private native void releaseResource();

	/**
	 * 打开获取碰撞
	 * 
	 * @return
	 */
	private native boolean NFC_CPU();

	/**
	 * 获取随机数
	 * 
	 * @param s
	 */
	private native void GetChallenge(String s);

	/**
	 * 外传报文
	 * 
	 * @param arrList
	 * @return
	 */
	private native Object execute_netWork_ToupApdu(ArrayList<ApdusForOut> arrList);

	/**
	 * 执行AK指令
	 * 
	 * @param arrList
	 * @return
	 */

	private native Object AkeyTest(ArrayList<AKeyApdus> arrList);

	/**
	 * 钱包圈存初始化
	 * 
	 * @param s
	 */
	private native void cpuCardWalletInitializeForLoad(String s);

	private native void cpuCardTicketInitializeForLoad(String s);

	private native void cpuCardWalletInitializeForLoadTest(String s);

	private native void cpuCardWalletCreditForLoad(String s);

	private native void cpuCardTicketCreditForLoad(String s);

	private native void cpuCardUpdateMonth(String s);

	private native void cpuCardUpdateBaseNum(String s);

	private native Object execute_network_APDU(ArrayList<Apdus> arrApdus,
			String args[]);

	/**
	 * 读取充值数据
	 */
	private native void readRecharge();

	/**
	 * 读取卡片消费数据
	 */
	private native void readConsume();

	/**
	 * 发送APDU指令
	 * 
	 * @param s
	 */
	private native void SendApdu(String s);

	/**
	 * 获取消费记录
	 */
	private native void readOutConsume();

	/**
	 * 读卡
	 */
	private native void readCard(String s);

	/**
	 * 获取交易证明
	 * 
	 * @param s
	 */
	private native void getTransactionProof(String s);

	/**
	 * 获取票卡交易证明
	 * 
	 * @param s
	 */
	private native void getTicketTransactionProof(String s);

	/**
	 * 恢复卡片
	 * 
	 * @param arrs
	 * @return
	 */
	private native Object Recover_Card(ArrayList<String> arrs);

	/**
	 * 查询流水
	 * 
	 * @param arrayList
	 * 
	 * @return
	 */
	private native Object queryRecord(ArrayList<String> arrayList);

	/**
	 * 数据加密
	 */

	private native void dataEncryption(String s);

}
