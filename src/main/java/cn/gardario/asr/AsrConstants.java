/*
 * Declares no members, and its package-private constructor does nothing.
 */
package cn.gardario.asr;

public final class AsrConstants
{
	AsrConstants()
	{
	}
}
