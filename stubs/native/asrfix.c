/*
 * A stand-in for libasrfix, the local (offline) speech recognition engine
 * behind cn.gardario.asrfix.JniAsrFix (the natives it calls).
 *
 * Model: <dir>/models.dat in the format cn.gardario.ime.offline.OfflineDataReader
 * reads: little-endian 8-byte data size and index size, the header text
 * "VERSION=...\nMODEL=..." (data size = 16 + header), then the index section
 * (index size bytes), which here holds the word list, one word a line. The
 * file is valid when its length is data size + index size (+ 32 for version
 * 1.13). <dir>/user.dat, made by compileUserData from the user's words (e.g.
 * contact names), adds its lines to the word list.
 *
 * Recognition: the PCM (16 kHz mono 16-bit) of a session is cut into voiced
 * segments by energy (20 ms frames) and each segment's mean zero-crossing rate
 * and duration pick a word, the same mapping as the stand-in server
 * (stubs/server/cn/gardario/stub/StubServer.java), so the text follows the audio.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FRAME 320
#define VOICED_LEVEL 400
#define BRIDGE 8
#define MIN_FRAMES 4

static char **words = NULL;
static int word_count = 0;
static unsigned char *pcm = NULL;
static size_t pcm_len = 0;
static size_t pcm_cap = 0;
static char *result = NULL;
static int loaded = 0;

static char *join_path(const char *dir, const char *name)
{
	size_t n = strlen(dir);
	char *p = malloc(n + strlen(name) + 2);
	strcpy(p, dir);
	if (n > 0 && dir[n - 1] != '/')
		strcat(p, "/");
	strcat(p, name);
	return p;
}

static uint64_t read_le64(const unsigned char *b)
{
	uint64_t v = 0;
	for (int i = 7; i >= 0; i--)
		v = (v << 8) | b[i];
	return v;
}

static unsigned char *read_file(const char *path, long *size)
{
	FILE *f = fopen(path, "rb");
	if (!f)
		return NULL;
	fseek(f, 0, SEEK_END);
	long n = ftell(f);
	fseek(f, 0, SEEK_SET);
	unsigned char *buf = malloc(n + 1);
	if (n > 0 && fread(buf, 1, n, f) != (size_t) n) {
		free(buf);
		fclose(f);
		return NULL;
	}
	buf[n] = 0;
	fclose(f);
	*size = n;
	return buf;
}

/* Checks the model file; on success sets the offset and length of the index. */
static int check_model(const unsigned char *buf, long size, long *index_off, long *index_len)
{
	if (size <= 16)
		return -1;
	uint64_t data_size = read_le64(buf);
	uint64_t index_size = read_le64(buf + 8);
	long header_len = (long) data_size - 16;
	if (header_len <= 0 || header_len >= 100 || (long) data_size > size)
		return -1;
	char header[100];
	memcpy(header, buf + 16, header_len);
	header[header_len] = 0;
	const char *v = strstr(header, "VERSION=");
	int v113 = v && strncmp(v + 8, "1.13", 4) == 0 && (v[12] == 0 || v[12] == '\n');
	uint64_t expected = data_size + index_size + (v113 ? 32 : 0);
	if ((uint64_t) size != expected)
		return -1;
	*index_off = (long) data_size;
	*index_len = (long) index_size;
	return 0;
}

static void add_words(const char *text, long len)
{
	long start = 0;
	for (long i = 0; i <= len; i++) {
		if (i == len || text[i] == '\n') {
			long n = i - start;
			if (n > 0 && text[start + n - 1] == '\r')
				n--;
			if (n > 0) {
				words = realloc(words, sizeof(char *) * (word_count + 1));
				words[word_count] = malloc(n + 1);
				memcpy(words[word_count], text + start, n);
				words[word_count][n] = 0;
				word_count++;
			}
			start = i + 1;
		}
	}
}

static void free_all(void)
{
	for (int i = 0; i < word_count; i++)
		free(words[i]);
	free(words);
	words = NULL;
	word_count = 0;
	free(pcm);
	pcm = NULL;
	pcm_len = pcm_cap = 0;
	free(result);
	result = NULL;
	loaded = 0;
}

static void set_result(const char *text)
{
	free(result);
	result = strdup(text);
}

/* Same segmentation and word choice as StubServer.segments / Segment.index. */
static void decode(void)
{
	size_t frames = pcm_len / 2 / FRAME;
	size_t cap = 64, len = 0;
	char *text = malloc(cap);
	text[0] = 0;
	int open = 0;
	long start = 0, end = 0, voiced = 0;
	long long zc_sum = 0;
	for (size_t f = 0; f <= frames; f++) {
		int is_voiced = 0;
		int zc = 0;
		if (f < frames) {
			long long level = 0;
			int prev = 0;
			for (int k = 0; k < FRAME; k++) {
				size_t o = (f * FRAME + k) * 2;
				int s = (int16_t) (pcm[o] | (pcm[o + 1] << 8));
				level += s < 0 ? -s : s;
				if (k > 0 && ((prev < 0) != (s < 0)))
					zc++;
				prev = s;
			}
			is_voiced = level / FRAME >= VOICED_LEVEL;
			if (!is_voiced)
				continue;
			if (open && (long) f - end - 1 < BRIDGE) {
				end = f;
				voiced++;
				zc_sum += zc;
				continue;
			}
		}
		if (open && voiced >= MIN_FRAMES && word_count > 0) {
			int idx = (int) (((zc_sum / voiced) / 4 + 3 * ((end - start + 1) / 25)) % word_count);
			size_t n = strlen(words[idx]);
			while (len + n + 1 > cap) {
				cap *= 2;
				text = realloc(text, cap);
			}
			memcpy(text + len, words[idx], n + 1);
			len += n;
		}
		if (f < frames) {
			open = 1;
			start = end = f;
			voiced = 1;
			zc_sum = zc;
		}
	}
	set_result(text);
	free(text);
}

JNIEXPORT jint JNICALL Java_cn_gardario_asrfix_JniAsrFix_init(JNIEnv *env, jobject obj, jstring dir, jshort len)
{
	(void) obj;
	(void) len;
	free_all();
	if (dir == NULL)
		return -1;
	const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
	char *model = join_path(d, "models.dat");
	char *user = join_path(d, "user.dat");
	(*env)->ReleaseStringUTFChars(env, dir, d);
	long size = 0, off = 0, n = 0;
	unsigned char *buf = read_file(model, &size);
	free(model);
	if (buf == NULL || check_model(buf, size, &off, &n) != 0) {
		free(buf);
		free(user);
		return -2;
	}
	add_words((const char *) buf + off, n);
	free(buf);
	buf = read_file(user, &size);
	free(user);
	if (buf != NULL) {
		add_words((const char *) buf, size);
		free(buf);
	}
	if (word_count == 0)
		return -3;
	set_result("");
	loaded = 1;
	return 0;
}

JNIEXPORT jint JNICALL Java_cn_gardario_asrfix_JniAsrFix_recognize(JNIEnv *env, jobject obj, jbyteArray data, jint len)
{
	(void) obj;
	if (!loaded)
		return -1;
	if (data == NULL || len <= 0)
		return 0;
	jsize n = (*env)->GetArrayLength(env, data);
	if (len > n)
		len = n;
	if (pcm_len + len > pcm_cap) {
		pcm_cap = (pcm_len + len) * 2;
		pcm = realloc(pcm, pcm_cap);
	}
	(*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) (pcm + pcm_len));
	pcm_len += len;
	return 0;
}

JNIEXPORT jstring JNICALL Java_cn_gardario_asrfix_JniAsrFix_getResult(JNIEnv *env, jobject obj)
{
	(void) obj;
	return (*env)->NewStringUTF(env, result ? result : "");
}

JNIEXPORT jint JNICALL Java_cn_gardario_asrfix_JniAsrFix_start(JNIEnv *env, jobject obj, jstring cfg)
{
	(void) env;
	(void) obj;
	(void) cfg;
	if (!loaded)
		return -1;
	pcm_len = 0;
	set_result("");
	return 0;
}

JNIEXPORT jint JNICALL Java_cn_gardario_asrfix_JniAsrFix_stop(JNIEnv *env, jobject obj)
{
	(void) env;
	(void) obj;
	if (!loaded)
		return -1;
	decode();
	pcm_len = 0;
	return 0;
}

JNIEXPORT void JNICALL Java_cn_gardario_asrfix_JniAsrFix_release(JNIEnv *env, jobject obj)
{
	(void) env;
	(void) obj;
	free_all();
}

JNIEXPORT jint JNICALL Java_cn_gardario_asrfix_JniAsrFix_crcCheck(JNIEnv *env, jclass cls, jstring dir)
{
	(void) cls;
	if (dir == NULL)
		return -1;
	const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
	char *model = join_path(d, "models.dat");
	(*env)->ReleaseStringUTFChars(env, dir, d);
	long size = 0, off = 0, n = 0;
	unsigned char *buf = read_file(model, &size);
	free(model);
	int ok = buf != NULL && check_model(buf, size, &off, &n) == 0;
	free(buf);
	return ok ? 0 : -1;
}

/* User data compiler: the handle holds the model folder; 0 without a valid model there. */
JNIEXPORT jlong JNICALL Java_cn_gardario_asrfix_JniAsrFix_initUserDataCompiler(JNIEnv *env, jclass cls, jstring misc)
{
	if (misc == NULL || Java_cn_gardario_asrfix_JniAsrFix_crcCheck(env, cls, misc) != 0)
		return 0;
	const char *d = (*env)->GetStringUTFChars(env, misc, NULL);
	char *dir = strdup(d);
	(*env)->ReleaseStringUTFChars(env, misc, d);
	return (jlong) (intptr_t) dir;
}

JNIEXPORT jstring JNICALL Java_cn_gardario_asrfix_JniAsrFix_getTagsInfo(JNIEnv *env, jclass cls, jlong handle)
{
	(void) cls;
	if (handle == 0)
		return NULL;
	return (*env)->NewStringUTF(env, "NAME");
}

/*
 * Reads the lines "TAG\tword" of infoPath and writes the words of the known
 * tags (NAME), one a line, to the output (config; <folder>/user.dat if empty),
 * which init adds to the word list.
 */
JNIEXPORT jint JNICALL Java_cn_gardario_asrfix_JniAsrFix_compileUserData(JNIEnv *env, jclass cls, jlong handle, jstring infoPath, jstring config)
{
	(void) cls;
	if (handle == 0 || infoPath == NULL)
		return -1;
	const char *dir = (const char *) (intptr_t) handle;
	const char *in = (*env)->GetStringUTFChars(env, infoPath, NULL);
	char *out = NULL;
	if (config != NULL) {
		const char *c = (*env)->GetStringUTFChars(env, config, NULL);
		if (c[0] != 0)
			out = strdup(c);
		(*env)->ReleaseStringUTFChars(env, config, c);
	}
	if (out == NULL)
		out = join_path(dir, "user.dat");
	long size = 0;
	unsigned char *buf = read_file(in, &size);
	(*env)->ReleaseStringUTFChars(env, infoPath, in);
	int rc = -1;
	FILE *f = buf != NULL ? fopen(out, "wb") : NULL;
	if (f != NULL) {
		char *line = (char *) buf;
		while (line != NULL && *line != 0) {
			char *next = strchr(line, '\n');
			if (next != NULL)
				*next++ = 0;
			char *tab = strchr(line, '\t');
			if (tab != NULL && tab - line == 4 && strncmp(line, "NAME", 4) == 0 && tab[1] != 0)
				fprintf(f, "%s\n", tab + 1);
			line = next;
		}
		fclose(f);
		rc = 0;
	}
	free(buf);
	free(out);
	return rc;
}

JNIEXPORT void JNICALL Java_cn_gardario_asrfix_JniAsrFix_destroyUserDataCompiler(JNIEnv *env, jclass cls, jlong handle)
{
	(void) env;
	(void) cls;
	free((void *) (intptr_t) handle);
}
