/*
 * A stand-in for libyzs_usc, the native library the online recognizer
 * (cn.gardario.asr.OnlineRecognizer) loads. No Java class declares a native
 * method of it: the online client (RecognitionEngine) is plain Java, so this
 * library only has to exist and load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	(void) vm;
	(void) reserved;
	return JNI_VERSION_1_6;
}
