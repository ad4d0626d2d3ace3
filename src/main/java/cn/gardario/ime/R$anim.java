package cn.gardario.ime;

/**
 * Animation resource IDs. Each value packs a package byte, a type byte and an entry index
 * (0xPPTTEEEE). All IDs here share the type byte 0x04, and each must match the entry that holds
 * the same name in the resource table.
 */
public final class R$anim {

	public static final int fade_in=0x7f040000;
	
	public static final int fade_out=0x7f040001;
}
