/*
 * Holds mutable HTTP settings: a debug flag, a log tag, a user agent, an agent flag, three
 * timeouts, a list of common name/value fields and a list of custom headers. Headers can be added,
 * removed by name match or cleared, and are read back as an array. Common fields can be appended,
 * replaced by name or removed by name.
 */
package com.xp.lib.httputil.config;

import android.text.TextUtils;

import com.xp.lib.httputil.Header;
import com.xp.lib.httputil.NameValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 网络请求配置
 */
public class HttpConfig {

	private boolean debug = false;

	/**
	 * 自定义user agent
	 */
	private String userAgent = "";

	private boolean agent = false;

	private String tagName = "Http";

	/**
	 * 连接超时
	 */
	private int connectTimeout = 10;

	/**
	 * 写入超时
	 */
	private int writeTimeout = 10;

	/**
	 * 读取超时时间
	 */
	private int readTimeout = 30;

	/**
	 * 通用字段
	 */
	private final List<NameValuePair> commonField = new ArrayList<>();

	/**
	 * 自定义header，例如 User-Agent
	 */
	private final List<Header> headers = new ArrayList<>();

	/**
	 * 清空所有自定义的header
	 */
	public void clearHeader() {
		headers.clear();
	}

	/**
	 * 自定义header，例如 User-Agent
	 *
	 * @param key   header名称
	 * @param value header值
	 */
	public void addHeader(String key, String value) {
		// Null or empty values are dropped, so a header is never stored without a value; repeated
		// keys are kept as separate entries.
		if (!TextUtils.isEmpty(value)) {
			headers.add(new Header(key, value));
		}
	}

	/**
	 * 获取自定义header
	 */
	public Header[] getHeaders() {
		// Returns a new array, so a caller that changes it does not alter the stored list.
		return headers.toArray(new Header[headers.size()]);
	}

	public List<NameValuePair> getCommonField() {
		// The live list is returned, so any change the caller makes goes straight into this
		// config.
		return commonField;
	}

	public void addCommonField(String name, String value) {
		// Appends without checking for an existing name, so the same name can appear twice;
		// updateCommonField replaces instead.
		commonField.add(new NameValuePair(name, value));
	}

	public void updateCommonField(String name, String value) {
		boolean add = true;
		// Replaces only the first entry with this name and then stops; if none matches, the pair
		// is appended, e.g. updating "token" on [a, token] gives [a, token'] while on [a] it gives
		// [a, token].
		for (int i = 0; i < commonField.size(); i++) {
			if (commonField.get(i).getName().equals(name)) {
				commonField.set(i, new NameValuePair(name, value));
				add = false;
				break;
			}
		}
		if (add) {
			commonField.add(new NameValuePair(name, value));
		}
	}

	public void removeCommonField(String name) {
		// Walks backwards so that removing index i does not shift entries still to be checked;
		// every entry with the name is removed.
		for (int i = commonField.size() - 1; i >= 0; i--) {
			if (commonField.get(i).getName().equals(name)) {
				commonField.remove(i);
			}
		}
	}


	/**
	 * 获取自定义user agent
	 */
	public String getUserAgent() {
		return userAgent;
	}

	/**
	 * 设置自定义user agent
	 */
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}


	/**
	 * 代理
	 */
	public boolean isAgent() {
		return agent;
	}

	public void setAgent(boolean agent) {
		this.agent = agent;
	}


	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	/**
	 * 连接超时时间
	 */
	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	/**
	 * 写入超时时间
	 */
	public int getWriteTimeout() {
		return writeTimeout;
	}

	public void setWriteTimeout(int writeTimeout) {
		this.writeTimeout = writeTimeout;
	}

	/**
	 * 读取超时时间
	 */
	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	/**
	 * 移除第一个名称匹配或包含指定文字的header
	 */
	public void removeHeader(String header) {
		Iterator<Header> iterator = headers.iterator();
		while (iterator.hasNext()) {
			Header next = iterator.next();
			// Matches the whole name ignoring case, or a case-sensitive substring, and removes
			// only the first hit, e.g. "Agent" removes a "User-Agent" header through the substring
			// test.
			if (next.getName().equalsIgnoreCase(header) || next.getName().contains(header)) {
				iterator.remove();
				break;
			}
		}
	}
}
