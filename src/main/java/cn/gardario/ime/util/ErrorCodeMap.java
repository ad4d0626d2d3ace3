/*
 * Maps negative integer error codes to Chinese user-facing messages, filled once in the
 * constructor. Each message ends with its own code in parentheses, so the shown text still
 * identifies the exact code. Codes are grouped by leading digits. -1000x are connection and
 * timeout errors, -2000x recognition service errors, and -3000x recording and input errors. -4000x
 * are program errors, and -5000x connection, recognition and protocol errors. -61xxx to -65xxx
 * cover recording, recognition, personal data upload, the local engine, request rate and recording
 * buffer setup.
 */
package cn.gardario.ime.util;

import java.util.HashMap;

/**
 * Extends the raw HashMap, so keys and values are plain Objects. A lookup must pass an Integer, as
 * in get(Integer.valueOf(-10003)), and cast the result to String. A code not listed here returns
 * null, as with any HashMap.
 */
final class ErrorCodeMap extends HashMap
{

	/**
	 * Every instance starts with the same fixed entries, so callers need no separate fill step
	 * after construction.
	 */
	ErrorCodeMap()
	{
		
		super.put(Integer.valueOf(-10001), "连接错误，请检查网络(-10001)");
		super.put(Integer.valueOf(-10002), "连接错误，请检查网络(-10002)");
		super.put(Integer.valueOf(-10003), "连接超时，请检查网络(-10003)");
		super.put(Integer.valueOf(-10004), "连接超时，请检查网络(-10004)");
		super.put(Integer.valueOf(-10005), "连接超时，请检查网络(-10005)");
		super.put(Integer.valueOf(-10006), "连接超时，请检查网络(-10006)");
		super.put(Integer.valueOf(-10007), "连接超时，请检查网络(-10007)");
		super.put(Integer.valueOf(-10008), "连接超时，请检查网络(-10008)");
		super.put(Integer.valueOf(-10009), "连接超时，请检查网络(-10009)");
		super.put(Integer.valueOf(-20001), "识别服务异常，请稍后再试(-20001)");
		super.put(Integer.valueOf(-20002), "识别服务异常，请稍后再试(-20002)");
		super.put(Integer.valueOf(-20003), "识别服务异常，请稍后再试(-20003)");
		super.put(Integer.valueOf(-20004), "识别服务异常，请稍后再试(-20004)");
		super.put(Integer.valueOf(-20005), "识别服务异常，请稍后再试(-20005)");
		super.put(Integer.valueOf(-30001), "录音超时(-30001)");
		super.put(Integer.valueOf(-30002), "语音数据过长(-30002)");
		super.put(Integer.valueOf(-30003), "PCM压缩错误(-30003)");
		super.put(Integer.valueOf(-30004), "输入参数不合法(-30004)");
		super.put(Integer.valueOf(-40001), "程序错误，请重新启动后再试(-40001)");
		super.put(Integer.valueOf(-40002), "程序错误，请重新启动后再试(-40002)");
		super.put(Integer.valueOf(-40003), "程序错误，请重新启动后再试(-40003)");
		super.put(Integer.valueOf(-50001), "连接错误，请检查网络(-50001)");
		super.put(Integer.valueOf(-50002), "连接错误，请检查网络(-50002)");
		super.put(Integer.valueOf(-50003), "连接错误，请检查网络(-50003)");
		super.put(Integer.valueOf(-50004), "连接错误，请检查网络(-50004)");
		super.put(Integer.valueOf(-50005), "连接错误，请检查网络(-50005)");
		super.put(Integer.valueOf(-50006), "语音识别错误(-50006)");
		super.put(Integer.valueOf(-50007), "内部逻辑错误(-50007)");
		super.put(Integer.valueOf(-50008), "设置的属性值不支持(-50008)");
		super.put(Integer.valueOf(-50009), "消息格式错误(-50009)");
		// The two codes after -50009 are -500010 and -500011, six digits, and the message text
		// repeats those same numbers. A lookup must use exactly these values; -50010 is not a key.
		super.put(Integer.valueOf(-500010), "协议版本过时(-500010)");
		super.put(Integer.valueOf(-500011), "协议命令错误(-500011)");
		super.put(Integer.valueOf(-61001), "启动录音失败，请检查是否其它应用占用了录音设备。(-61001)");
		super.put(Integer.valueOf(-61002), "录音异常(-61002)");
		super.put(Integer.valueOf(-62001), "识别异常(-62001)");
		super.put(Integer.valueOf(-62002), "识别超时(-62002)");
		// This message contains a tab character before the parenthesized code, and it is part of
		// the displayed string.
		super.put(Integer.valueOf(-63001), "上传个性化数据服务器拒绝\t(-63001)");
		super.put(Integer.valueOf(-63002), "上传个性化数据网络连接失败(-63002)");
		super.put(Integer.valueOf(-63003), "上传个性化数据为空(-63003)");
		super.put(Integer.valueOf(-63004), "上传个性化数据人名为空(-63004)");
		super.put(Integer.valueOf(-63005), "上传个性化数据应用名为空(-63005)");
		super.put(Integer.valueOf(-63006), "上传个性化数据歌名为空(-63006)");
		super.put(Integer.valueOf(-63007), "上传个性化数据长度超出限制(-63007)");
		super.put(Integer.valueOf(-63008), "上传个性化数据格式错误(-63008)");
		super.put(Integer.valueOf(-63501), "本地识别引擎加载失败，请重试。如果问题重复出现，请删除本地识别引擎并重新下载安装。(-63501)");
		super.put(Integer.valueOf(-63502), "本地识别没有初始化(-63502)");
		super.put(Integer.valueOf(-63503), "本地识别异常(-63503)");
		super.put(Integer.valueOf(-64001), "操作过于频繁(-64001)");
		super.put(Integer.valueOf(-65001), "录音AudioQueueNewInput失败(-65001)");
		super.put(Integer.valueOf(-65002), "录音设置Session失败(-65002)");
		super.put(Integer.valueOf(-65003), "录音设置Category失败(-65003)");
		super.put(Integer.valueOf(-65004), "录音缓冲器入队失败(-65004)");
		super.put(Integer.valueOf(-65005), "录音分配缓冲器失败(-65005)");
	}
}
