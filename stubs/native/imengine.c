/*
 * imengine.c - a stand-in for the native pinyin/T9 engine and the handwriting recogniser
 * (the natives of com.mibebex.input.ime.Py2Word and com.mibebex.input.ime.Jni).
 *
 * A plain engine working from the text files that Py2Word.openEngine and Jni.initialize copy
 * out of res/raw (all UTF-8, '#' starts a comment line):
 *   gbk_dict_pinyin / dict_user  "syl'syl word word ..." (commonest words first; one syllable per
 *                                 line lists single characters)
 *   pinyin2num                   "letter digit" (T9 key of each letter)
 *   syl_all                      one pinyin syllable a line (v for u-umlaut)
 *   py.unigram.prob              "syllable weight" (higher = commoner)
 *   english_9                    one English word a line, lower case (commonest first)
 *   data.db (handwriting)        "char strokes", a stroke being h s p n d z
 *                                (horizontal, vertical, left-falling, right-falling, dot, turning)
 * The other files Py2Word hands over (the .darts files) are not read.
 *
 * Keys typed (SearchandGetJsonRes): QWERTY mode letters a-z, T9 mode digits 2-9; '\'' is a
 * syllable separator and '-' deletes the last key. Answers are the JSON Py2Word parses:
 * {"ver":0,"splitedpinyin":"...","candidateHanzi":"w1 w2","candidatePy":"p1 p2","bupscreen":0|1}
 * In T9 mode the English words spelled by all the keys left follow the Chinese candidates.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

#define MAXSYL 512
#define MAXSP 8          /* syllables in one dictionary word */
#define MAXKEYS 64
#define MAXCAND 64
#define MAXPY 24
#define OUTSZ 8192
#define MAXEN 4096

typedef struct { short syl[MAXSP]; unsigned char n; int weight; const char *word; } Entry;
typedef struct { const char *word; int end; } Cand;
typedef struct { int ent, end, partial; } Match;

/* ---- data ---- */
static char *bufs[8];
static int nbufs;
static char syls[MAXSYL][8];
static int sylw[MAXSYL];
static int nsyl;
static Entry *ents;
static int nent, capent;
static unsigned digitmask[10];   /* letters on each T9 key */
static const char *enwords[MAXEN];
static int nen;

/* ---- input state ---- */
static int mode;                 /* 0 = QWERTY, 1 = T9 */
static char keys[MAXKEYS + 1];   /* raw keys typed */
static unsigned mask[MAXKEYS];   /* letters each key may stand for; 0 = separator */
static unsigned omask[MAXKEYS];  /* the same before any T9 pinyin filter */
static int nkeys, pos;           /* keys typed, first key not yet converted */
static char chosen[512];         /* hanzi chosen so far for the converted keys */
static int nchoice, chpos[MAXKEYS], chlen[MAXKEYS];
static Cand cands[MAXCAND];
static int ncand;
static char lastcommit[512];
static char out[OUTSZ];

/* the whole file; keep: freed by CloseSearch */
static char *readfile(const char *path, int keep)
{
	FILE *f = fopen(path, "rb");
	long n;
	char *b;
	if (!f)
		return NULL;
	fseek(f, 0, SEEK_END);
	n = ftell(f);
	fseek(f, 0, SEEK_SET);
	b = malloc(n + 1);
	if (b) {
		n = (long)fread(b, 1, n, f);
		b[n] = 0;
		if (keep && nbufs < 8)
			bufs[nbufs++] = b;
	}
	fclose(f);
	return b;
}

/* next line of a buffer, cut in place; comment and blank lines are skipped */
static char *nextline(char **p)
{
	while (**p) {
		char *l = *p, *e = strchr(l, '\n');
		if (e) { *e = 0; *p = e + 1; } else *p += strlen(l);
		if (e && e > l && e[-1] == '\r') e[-1] = 0;
		if (*l && *l != '#')
			return l;
	}
	return NULL;
}

static int findsyl(const char *s, int len)
{
	int i;
	for (i = 0; i < nsyl; i++)
		if ((int)strlen(syls[i]) == len && !strncmp(syls[i], s, len))
			return i;
	return -1;
}

static Entry *addentry(void)
{
	if (nent == capent) {
		capent = capent ? capent * 2 : 1024;
		ents = realloc(ents, capent * sizeof(Entry));
	}
	return &ents[nent++];
}

static void loaddict(const char *path)
{
	char *p = readfile(path, 1), *l;
	if (!p)
		return;
	while ((l = nextline(&p))) {
		short sy[MAXSP];
		int n = 0, rank = 0, ok = 1;
		char *py = strtok(l, " \t"), *s = py, *w;
		while (s && *s) {
			int len = (int)strcspn(s, "'");
			int k = findsyl(s, len);
			if (k < 0 || n == MAXSP) { ok = 0; break; }
			sy[n++] = (short)k;
			s += len;
			if (*s) s++;
		}
		if (!ok || !n)
			continue;
		while ((w = strtok(NULL, " \t"))) {
			Entry *e = addentry();
			memcpy(e->syl, sy, sizeof sy);
			e->n = (unsigned char)n;
			e->word = w;
			e->weight = n == 1 ? (sylw[sy[0]] + 1) * 1000 / ++rank : 0;
		}
	}
}

static void clearinput(void)
{
	nkeys = pos = nchoice = ncand = 0;
	keys[0] = chosen[0] = 0;
}

/* ---- matching ---- */

/* index after the last letter key (trailing separators do not count) */
static int lastkey(void)
{
	int n = nkeys;
	while (n > pos && !mask[n - 1]) n--;
	return n;
}

static int skipsep(int p)
{
	while (p < nkeys && !mask[p]) p++;
	return p;
}

/* letters of syllable s that the keys from p on can spell (stops at a separator) */
static int spell(const char *s, int p, const unsigned *m)
{
	int k = 0;
	while (s[k] && p + k < nkeys && (m[p + k] >> (s[k] - 'a') & 1))
		k++;
	return k;
}

/* keys covered by entry e read from key p, or -1; only its last syllable may be cut short by
   the end of the input */
static int match(const Entry *e, int p, int *partial)
{
	int j;
	*partial = 0;
	for (j = 0; j < e->n; j++) {
		const char *s = syls[e->syl[j]];
		int k;
		p = skipsep(p);
		if (p >= nkeys)
			return -1;
		k = spell(s, p, mask);
		p += k;
		if (!s[k])
			continue;
		if (k && p == nkeys && j == e->n - 1)
			*partial = 1;
		else
			return -1;
	}
	return p;
}

static int lk;  /* lastkey() while sorting */

static int cmpmatch(const void *a, const void *b)
{
	const Match *x = a, *y = b;
	int fx = x->end >= lk, fy = y->end >= lk;
	if (fx != fy) return fy - fx;                  /* whole input covered first */
	if (x->end != y->end) return y->end - x->end;  /* then the longest cover */
	if (x->partial != y->partial) return x->partial - y->partial;
	if (ents[x->ent].n != ents[y->ent].n) return ents[x->ent].n - ents[y->ent].n;
	if (ents[x->ent].weight != ents[y->ent].weight) return ents[y->ent].weight - ents[x->ent].weight;
	return x->ent - y->ent;
}

static int addcand(const char *w, int end)
{
	int i;
	if (!*w || ncand == MAXCAND)
		return 0;
	for (i = 0; i < ncand; i++)
		if (!strcmp(cands[i].word, w))
			return 0;
	cands[ncand].word = w;
	cands[ncand++].end = end;
	return 1;
}

/* T9: English word w spelled by the keys from p to the end */
static int enmatch(const char *w, int p)
{
	if (mode != 1 || (int)strlen(w) != nkeys - p)
		return 0;
	for (; *w; w++, p++)
		if (!(mask[p] >> (*w - 'a') & 1))
			return 0;
	return 1;
}

/* candidates for the keys not yet converted */
static void build(void)
{
	static Match *m;
	static int capm;
	int i, j, n = 0, ne = 0, p = skipsep(pos);
	ncand = 0;
	if (p >= nkeys)
		return;
	for (i = 0; i < nen; i++)
		ne += enmatch(enwords[i], p);
	if (capm < nent) {
		capm = nent;
		m = realloc(m, capm * sizeof(Match));
	}
	for (i = 0; i < nent; i++) {
		int partial, end = match(&ents[i], p, &partial);
		if (end < 0)
			continue;
		m[n].ent = i;
		m[n].end = end;
		m[n++].partial = partial;
	}
	lk = lastkey();
	qsort(m, n, sizeof(Match), cmpmatch);
	/* the words that cover every key typed, then the English words, then the rest */
	for (i = 0; i < n && m[i].end == nkeys && ncand < MAXCAND - ne; i++)
		addcand(ents[m[i].ent].word, m[i].end);
	for (j = 0; j < nen; j++)
		if (enmatch(enwords[j], p))
			addcand(enwords[j], nkeys);
	for (; i < n && ncand < MAXCAND; i++)
		addcand(ents[m[i].ent].word, m[i].end);
}

/* ---- output ---- */

static char *put(char *o, const char *s, int len)
{
	if (len < 0)
		len = (int)strlen(s);
	if (o + len >= out + OUTSZ - 16)
		return o;
	memcpy(o, s, len);
	return o + len;
}

static char *putsep(char *o, char *start)
{
	if (o > start && o[-1] != '\'' && (unsigned char)o[-1] < 0x80)
		o = put(o, "'", 1);
	return o;
}

/* the best syllable spelled from key p: its index, its length in *len (0 = none) */
static int bestsyl(int p, int *len)
{
	int i, best = -1, bk = 0, bfull = 0;
	for (i = 0; i < nsyl; i++) {
		const char *s = syls[i];
		int k = spell(s, p, mask), full = !s[k];
		if (!k || (!full && p + k != nkeys))
			continue;
		if (k > bk || (k == bk && (full > bfull || (full == bfull && sylw[i] > sylw[best])))) {
			best = i; bk = k; bfull = full;
		}
	}
	*len = bk;
	return best;
}

/* the composition: chosen hanzi, then the pinyin of the keys left, syllables joined by '\'' */
static char *splitpinyin(char *o)
{
	char *start;
	int p = pos, j, k;
	o = put(o, chosen, -1);
	start = o;
	if (mode == 1 && ncand > 0) {   /* T9: spell the keys as the first candidate reads them */
		const Entry *e = NULL;
		int i, partial;
		for (i = 0; i < nent && !e; i++)
			if (ents[i].word == cands[0].word)
				e = &ents[i];
		for (j = 0; e && match(e, pos, &partial) >= 0 && j < e->n && p < nkeys; j++) {
			while (p < nkeys && !mask[p]) { o = put(o, "'", 1); p++; }
			k = spell(syls[e->syl[j]], p, mask);
			o = putsep(o, start);
			o = put(o, syls[e->syl[j]], k);
			p += k;
		}
	}
	while (p < nkeys) {             /* greedy longest syllable */
		int s;
		if (!mask[p]) {
			if (o == start || o[-1] != '\'')
				o = put(o, "'", 1);
			p++;
			continue;
		}
		s = bestsyl(p, &k);
		o = putsep(o, start);
		if (s >= 0) {
			o = put(o, syls[s], k);
			p += k;
		} else {                    /* no syllable: the first letter of the key */
			char c = 'a';
			while (!(mask[p] >> (c - 'a') & 1)) c++;
			o = put(o, &c, 1);
			p++;
		}
	}
	return o;
}

/* T9: the pinyin the next keys may stand for, longest first */
static char *pylist(char *o)
{
	char py[MAXPY][8];
	int w[MAXPY], n = 0, i, j, p = skipsep(pos);
	if (mode != 1 || p >= nkeys)
		return o;
	for (i = 0; i < nsyl; i++) {
		const char *s = syls[i];
		int k = spell(s, p, omask), dup = 0;
		if (!k || (s[k] && p + k != nkeys))
			continue;
		for (j = 0; j < n; j++)
			dup |= (int)strlen(py[j]) == k && !strncmp(py[j], s, k);
		if (dup)
			continue;
		if (n == MAXPY) {          /* full: replace the weakest shorter one */
			for (j = 0; j < n && (int)strlen(py[j]) >= k; j++);
			if (j == n) continue;
			n--;
			memmove(py + j, py + j + 1, (n - j) * sizeof py[0]);
			memmove(w + j, w + j + 1, (n - j) * sizeof w[0]);
		}
		for (j = n; j > 0 && ((int)strlen(py[j - 1]) < k
				|| ((int)strlen(py[j - 1]) == k && w[j - 1] < sylw[i])); j--) {
			memcpy(py[j], py[j - 1], sizeof py[0]);
			w[j] = w[j - 1];
		}
		memcpy(py[j], s, k);
		py[j][k] = 0;
		w[j] = sylw[i];
		n++;
	}
	for (i = 0; i < n; i++) {
		if (i) o = put(o, " ", 1);
		o = put(o, py[i], -1);
	}
	return o;
}

static char *putcands(char *o)
{
	int i;
	for (i = 0; i < ncand; i++) {
		if (i) o = put(o, " ", 1);
		o = put(o, cands[i].word, -1);
	}
	return o;
}

/* the JSON answer; splitpy NULL means the composition of the current input */
static jstring answer(JNIEnv *env, const char *splitpy, int bupscreen)
{
	char *o = put(out, "{\"ver\":0,\"splitedpinyin\":\"", -1);
	o = splitpy ? put(o, splitpy, -1) : splitpinyin(o);
	o = put(o, "\",\"candidateHanzi\":\"", -1);
	o = putcands(o);
	o = put(o, "\",\"candidatePy\":\"", -1);
	o = pylist(o);
	o += sprintf(o, "\",\"bupscreen\":%d}", bupscreen);
	return (*env)->NewStringUTF(env, out);
}

/* predictions: the rest of the dictionary words that begin with the text, then with its last
   character */
static void predict(const char *t)
{
	int tl = (int)strlen(t), cl = 1, pass, i;
	clearinput();
	while (cl < tl && ((unsigned char)t[tl - cl] & 0xC0) == 0x80)
		cl++;
	for (pass = 0; pass < 2 && tl; pass++) {
		const char *q = pass ? t + tl - cl : t;
		int ql = (int)strlen(q);
		if (pass && ql == tl)
			break;
		for (i = 0; i < nent; i++)
			if (ents[i].n > 1 && !strncmp(ents[i].word, q, ql))
				addcand(ents[i].word + ql, 0);
	}
}

/* ---- Py2Word natives ---- */

static char *jstr(JNIEnv *env, jstring s, char *buf, int size)
{
	const char *c;
	buf[0] = 0;
	if (!s || !(c = (*env)->GetStringUTFChars(env, s, NULL)))
		return buf;
	snprintf(buf, size, "%s", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return buf;
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Py2Word_CloseSearch(JNIEnv *env, jobject o)
{
	while (nbufs > 0)
		free(bufs[--nbufs]);
	free(ents);
	ents = NULL;
	nent = capent = nsyl = nen = 0;
	clearinput();
}

JNIEXPORT jint JNICALL Java_com_mibebex_input_ime_Py2Word_OpenSearch(JNIEnv *env, jobject o,
		jstring dict, jstring userdict, jstring py2num, jstring py2numdarts, jstring sylall,
		jstring numkeys, jstring numkeysuser, jstring unigram, jstring english)
{
	char path[1024], *p, *l;
	Java_com_mibebex_input_ime_Py2Word_CloseSearch(env, o);
	memset(digitmask, 0, sizeof digitmask);
	if ((p = readfile(jstr(env, sylall, path, sizeof path), 1)))
		while ((l = nextline(&p)) && nsyl < MAXSYL)
			if (sscanf(l, "%7s", syls[nsyl]) == 1)
				sylw[nsyl++] = 0;
	if ((p = readfile(jstr(env, unigram, path, sizeof path), 1)))
		while ((l = nextline(&p))) {
			char s[8];
			int w, k;
			if (sscanf(l, "%7s %d", s, &w) == 2 && (k = findsyl(s, (int)strlen(s))) >= 0)
				sylw[k] = w;
		}
	if ((p = readfile(jstr(env, py2num, path, sizeof path), 1)))
		while ((l = nextline(&p))) {
			char c, d;
			if (sscanf(l, " %c %c", &c, &d) == 2 && c >= 'a' && c <= 'z' && d >= '0' && d <= '9')
				digitmask[d - '0'] |= 1u << (c - 'a');
		}
	loaddict(jstr(env, dict, path, sizeof path));
	loaddict(jstr(env, userdict, path, sizeof path));
	if ((p = readfile(jstr(env, english, path, sizeof path), 1)))
		while ((l = nextline(&p)) && nen < MAXEN)
			if (strspn(l, "abcdefghijklmnopqrstuvwxyz") == strlen(l))
				enwords[nen++] = l;
	return nsyl && nent ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_mibebex_input_ime_Py2Word_Enter(JNIEnv *env, jobject o)
{
	int n = nkeys;
	clearinput();
	return n;
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Py2Word_ResetSearch(JNIEnv *env, jobject o)
{
	clearinput();
}

static void popchoice(void)
{
	int i;
	nchoice--;
	pos = chpos[nchoice];
	chosen[chlen[nchoice]] = 0;
	for (i = pos; i < nkeys; i++)
		mask[i] = omask[i];
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_SearchandGetJsonRes(JNIEnv *env,
		jobject o, jbyte key)
{
	int c = (unsigned char)key;
	unsigned m = 0;
	if (c >= 'A' && c <= 'Z')
		c += 'a' - 'A';
	if (c == '-') {                        /* backspace */
		if (nkeys > pos) {
			int i;
			keys[--nkeys] = 0;
			for (i = pos; i < nkeys; i++)
				mask[i] = omask[i];
			if (nkeys == pos && nchoice > 0)
				popchoice();
		} else if (nchoice > 0) {
			popchoice();
		}
		build();
		return answer(env, NULL, 0);
	}
	if (mode == 0 && c >= 'a' && c <= 'z')
		m = 1u << (c - 'a');
	else if (mode == 1 && c >= '0' && c <= '9')
		m = digitmask[c - '0'];
	if ((m || (c == '\'' && nkeys > pos && mask[nkeys - 1])) && nkeys < MAXKEYS) {
		keys[nkeys] = (char)c;
		keys[nkeys + 1] = 0;
		mask[nkeys] = omask[nkeys] = m;
		nkeys++;
		build();
	}
	return answer(env, NULL, 0);
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_GetJsonPredict(JNIEnv *env, jobject o)
{
	predict(lastcommit);
	return answer(env, "", 0);
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_GetJsonPredictHandWrite(JNIEnv *env,
		jobject o, jstring s)
{
	jstr(env, s, lastcommit, sizeof lastcommit);
	predict(lastcommit);
	return answer(env, "", 0);
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_GetPredictWords(JNIEnv *env,
		jobject o, jstring s)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_GetUserInputKeys(JNIEnv *env, jobject o)
{
	return (*env)->NewStringUTF(env, keys);
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Py2Word_SetFuzzy(JNIEnv *env, jobject o, jstring s)
{
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Py2Word_SetErrorRecover(JNIEnv *env, jobject o,
		jboolean b)
{
}

/* T9: read the next keys as the letters of the chosen pinyin */
JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_T9FilterStr(JNIEnv *env, jobject o,
		jstring s)
{
	char py[64];
	int i, p = skipsep(pos);
	jstr(env, s, py, sizeof py);
	for (i = pos; i < nkeys; i++)
		mask[i] = omask[i];
	for (i = 0; py[i] && p + i < nkeys && omask[p + i]; i++)
		if (py[i] >= 'a' && py[i] <= 'z')
			mask[p + i] = 1u << (py[i] - 'a');
	build();
	return answer(env, NULL, 0);
}

/* a candidate is chosen: it converts the keys it covers; bupscreen 1 with the whole text as
   splitedpinyin once nothing is left */
JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_T9ChooseHanzi(JNIEnv *env, jobject o,
		jstring s)
{
	char w[512];
	int i;
	jstr(env, s, w, sizeof w);
	for (i = 0; i < ncand && strcmp(cands[i].word, w); i++);
	if (i < ncand && strlen(chosen) + strlen(w) < sizeof chosen && nchoice < MAXKEYS) {
		chpos[nchoice] = pos;
		chlen[nchoice++] = (int)strlen(chosen);
		strcat(chosen, w);
		pos = skipsep(cands[i].end);
	} else {                           /* not a candidate (e.g. the raw composition): all of it */
		char *q, *d;
		if (strncmp(w, chosen, strlen(chosen)) && strlen(chosen) + strlen(w) < sizeof chosen)
			strcat(chosen, w);
		else
			snprintf(chosen, sizeof chosen, "%s", w);
		for (q = d = chosen; *q; q++)
			if (*q != '\'')
				*d++ = *q;
		*d = 0;
		pos = nkeys;
	}
	if (pos >= lastkey()) {
		snprintf(lastcommit, sizeof lastcommit, "%s", chosen);
		clearinput();
		return answer(env, lastcommit, 1);
	}
	build();
	return answer(env, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Py2Word_SetDebugState(JNIEnv *env, jobject o,
		jint s)
{
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Py2Word_GetKernalVersion(JNIEnv *env, jobject o)
{
	snprintf(out, OUTSZ, "imengine-standin-1.0 syllables=%d words=%d", nsyl, nent);
	return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jint JNICALL Java_com_mibebex_input_ime_Py2Word_getMode(JNIEnv *env, jobject o)
{
	return mode;
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Py2Word_setMode(JNIEnv *env, jobject o, jint m)
{
	mode = m == 1;
}

/* ---- handwriting (Jni natives) ---- */

typedef struct { const char *ch, *sig; } Glyph;
static Glyph *glyphs;
static int nglyph;
static char *hwbuf;

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Jni_destroy(JNIEnv *env, jobject o)
{
	free(glyphs);
	free(hwbuf);
	glyphs = NULL;
	hwbuf = NULL;
	nglyph = 0;
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Jni_init(JNIEnv *env, jobject o, jstring path)
{
	char pb[1024], *p, *l;
	Java_com_mibebex_input_ime_Jni_destroy(env, o);
	if (!(p = hwbuf = readfile(jstr(env, path, pb, sizeof pb), 0)))
		return;
	glyphs = malloc((strlen(hwbuf) / 4 + 1) * sizeof(Glyph));
	while ((l = nextline(&p))) {
		char *c = strtok(l, " \t"), *s = strtok(NULL, " \t");
		if (c && s) {
			glyphs[nglyph].ch = c;
			glyphs[nglyph++].sig = s;
		}
	}
}

/* how unlike two stroke kinds are */
static double strokecost(char a, char b)
{
	static const char *near[] = { "dn", "dp", "ps", "hz", "sz", "pz", "nz", "dz" };
	static const double cost[] = { .3, .5, .6, .6, .6, .6, .6, .8 };
	int i;
	if (a == b)
		return 0;
	for (i = 0; i < 8; i++)
		if ((near[i][0] == a && near[i][1] == b) || (near[i][0] == b && near[i][1] == a))
			return cost[i];
	return 1;
}

/* weighted edit distance between the drawn strokes and a glyph's strokes */
static double strokedist(const char *a, const char *b)
{
	double d[65][65];
	int la = (int)strlen(a), lb = (int)strlen(b), i, j;
	if (la > 64) la = 64;
	if (lb > 64) lb = 64;
	for (i = 0; i <= la; i++) d[i][0] = i;
	for (j = 0; j <= lb; j++) d[0][j] = j;
	for (i = 1; i <= la; i++)
		for (j = 1; j <= lb; j++) {
			double v = d[i - 1][j - 1] + strokecost(a[i - 1], b[j - 1]);
			if (d[i - 1][j] + 1 < v) v = d[i - 1][j] + 1;
			if (d[i][j - 1] + 1 < v) v = d[i][j - 1] + 1;
			d[i][j] = v;
		}
	return d[la][lb];
}

typedef struct { double score; int idx; } Scored;

static int cmpscore(const void *a, const void *b)
{
	const Scored *x = a, *y = b;
	if (x->score != y->score) return x->score < y->score ? -1 : 1;
	return x->idx - y->idx;
}

/* points with (-1,-1) between strokes; each stroke becomes one kind from its chord, its path
   length and the size of the whole drawing */
JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Jni_recognize(JNIEnv *env, jobject o,
		jintArray xs, jintArray ys, jint count)
{
	char sig[65];
	int n, i, ns = 0, start = -1, minx = 1 << 30, miny = 1 << 30, maxx = -1, maxy = -1;
	jint *x, *y;
	double size;
	Scored *sc;
	char *op = out;
	out[0] = 0;
	if (!xs || !ys || !nglyph)
		return (*env)->NewStringUTF(env, "");
	n = (*env)->GetArrayLength(env, xs);
	if ((*env)->GetArrayLength(env, ys) < n) n = (*env)->GetArrayLength(env, ys);
	if (count < n) n = count;
	x = (*env)->GetIntArrayElements(env, xs, NULL);
	y = (*env)->GetIntArrayElements(env, ys, NULL);
	for (i = 0; i < n; i++)
		if (x[i] >= 0 && y[i] >= 0) {
			if (x[i] < minx) minx = x[i];
			if (x[i] > maxx) maxx = x[i];
			if (y[i] < miny) miny = y[i];
			if (y[i] > maxy) maxy = y[i];
		}
	size = maxx - minx > maxy - miny ? maxx - minx : maxy - miny;
	if (size < 1) size = 1;
	for (i = 0; i <= n && ns < 64; i++) {
		int end = i == n || (x[i] < 0 && y[i] < 0);
		if (!end) {
			if (start < 0) start = i;
			continue;
		}
		if (start >= 0) {
			double len = 0, dx = x[i - 1] - x[start], dy = y[i - 1] - y[start];
			double chord = sqrt(dx * dx + dy * dy);
			int j;
			char k;
			for (j = start + 1; j < i; j++)
				len += hypot(x[j] - x[j - 1], y[j] - y[j - 1]);
			if (len < 3 || len < .25 * size)
				k = 'd';
			else if (len > 1.3 * chord)
				k = 'z';
			else if (fabs(dy) <= .35 * fabs(dx))
				k = 'h';
			else if (fabs(dx) <= .35 * fabs(dy))
				k = 's';
			else if (dx < 0)
				k = 'p';
			else
				k = dy > 0 ? 'n' : 'h';   /* rising stroke: written like a horizontal */
			sig[ns++] = k;
		}
		start = -1;
	}
	sig[ns] = 0;
	(*env)->ReleaseIntArrayElements(env, xs, x, JNI_ABORT);
	(*env)->ReleaseIntArrayElements(env, ys, y, JNI_ABORT);
	if (!ns)
		return (*env)->NewStringUTF(env, "");
	sc = malloc(nglyph * sizeof(Scored));
	for (i = 0; i < nglyph; i++) {
		sc[i].score = strokedist(sig, glyphs[i].sig);
		sc[i].idx = i;
	}
	qsort(sc, nglyph, sizeof(Scored), cmpscore);
	for (i = 0; i < nglyph && i < 16; i++) {
		if (i) op = put(op, " ", 1);
		op = put(op, glyphs[sc[i].idx].ch, -1);
	}
	*op = 0;
	free(sc);
	return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Jni_pyRecognize(JNIEnv *env, jobject o,
		jstring s, jboolean nocache)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_mibebex_input_ime_Jni_getAssociate(JNIEnv *env, jobject o,
		jstring s, jint count)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Jni_setOverlapped(JNIEnv *env, jobject o,
		jboolean b)
{
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Jni_setPinyinOverlapped(JNIEnv *env, jobject o)
{
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Jni_initFd(JNIEnv *env, jobject o, jobject fd)
{
}

JNIEXPORT void JNICALL Java_com_mibebex_input_ime_Jni_setMode(JNIEnv *env, jobject o, jint m)
{
}
