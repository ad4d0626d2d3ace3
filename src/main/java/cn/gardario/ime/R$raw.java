package cn.gardario.ime;

/**
 * Raw resource IDs under type byte 0x06, which hold data files.
 */
public final class R$raw {

	/**
	 * data takes index 0.
	 */
	public final static int data = 0x7f060000;
	/**
	 * The trailing digits in these names do not follow the entry indexes. For example,
	 * numkeys_py_6 is 0x04 while pinyin2num_user_7 is 0x07, so code must go by name, not by
	 * suffix.
	 */
	public final static int numkeys_py_6 = 0x7f060004;
	public final static int dict_user_2 = 0x7f060001;
	public final static int english_9 = 0x7f060002;
	public final static int gbk_dict_pinyin_1 = 0x7f060003;
	
	/**
	 * pinyin2num_3 and pinyin2num_4 are two separate entries, 0x05 and 0x06.
	 */
	public final static int pinyin2num_3 = 0x7f060005;
	public final static int pinyin2num_4 = 0x7f060006;
	public final static int pinyin2num_user_7 = 0x7f060007;
	public final static int py_unigram_prob_8 = 0x7f060008;
	public final static int syl_all_5 = 0x7f060009;
	 

}
