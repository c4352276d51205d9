/*
 * Appends timestamped entries to one log file per day in a directory set through isLog. All state
 * is static and shared: isLog sets the switch, and the first v call opens the file through init.
 * Messages go through the RandomAccessFile and stack traces through the PrintWriter, both on the
 * same file.
 */
package com.tordevia.nfc;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Calendar;

/**
 * 
 * 交易内容日志记录
 */
public class Logger {

	private static String path;

	private static boolean flag;

	/**
	 * writer and access are opened together by init and never reopened, so later path or date
	 * changes keep writing to the first file.
	 */
	private static PrintWriter writer;

	private static RandomAccessFile access;

	/** 获取当前时间 yyyy-MM-dd HH:mm:ss */
	private static String getNow() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		StringBuilder builder = new StringBuilder();
		builder.append(year);
		builder.append("-");
		builder.append(month < 10 ? "0" : "");
		builder.append(month);
		builder.append("-");
		builder.append(day < 10 ? "0" : "");
		builder.append(day);
		builder.append(" ");
		builder.append(hour < 10 ? "0" : "");
		builder.append(hour);
		builder.append(":");
		builder.append(minute < 10 ? "0" : "");
		builder.append(minute);
		builder.append(":");
		builder.append(second < 10 ? "0" : "");
		builder.append(second);
		return builder.toString();
	}

	private static void init() throws IOException {
		File file = new File(path);
		if (!file.exists()) {
			// mkdir creates only the last directory level; if a parent is missing, createNewFile
			// throws and v prints the exception.
			file.mkdir();
		}
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		StringBuilder builder = new StringBuilder();
		builder.append(year);
		builder.append("-");
		builder.append(month < 10 ? "0" : "");
		builder.append(month);
		builder.append("-");
		// Unlike the month, the day is not zero-padded: month 3, day 7 ends the name with
		// "-03-7.log".
		builder.append(day);
		builder.append(".log");
		File log = new File(file, builder.toString());
		if (!log.exists()) {
			log.createNewFile();
		}
		writer = new PrintWriter(new FileWriter(log, true), true);
		access = new RandomAccessFile(log, "rw");
	}

	public static void isLog(String path) {
		// Logging is on only for a non-null, non-blank path.
		flag = path != null && !"".equals(path.trim());
		Logger.path = path;
	}

	public static void v(String msg) {
		if (!flag) {
			return;
		}

		try {
			if (access == null) {
				init();
			}
			// Seeking to the end makes each write append; getBytes uses the platform default
			// charset.
			access.seek(access.length());
			StringBuilder builder = new StringBuilder();
			builder.append(getNow());
			builder.append("\r\n");
			builder.append(msg);
			builder.append("\r\n");
			access.write(builder.toString().getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void v(Throwable t) {
		if (!flag) {
			return;
		}

		try {
			if (writer == null) {
				init();
			}
			writer.append(getNow());
			writer.append("\r\n");
			t.printStackTrace(writer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
