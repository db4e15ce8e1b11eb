/*
 * Stand-in for the native library libbsdiff-lib that com.brabevio.bsdiffpatch.BsDiffPatch loads
 * (no registry serves it): the two natives its public methods call, patch(String,String,String)
 * and bsdiffPatch(byte[],byte[]), applying a BSDIFF40 patch with libbz2. diff is not called.
 *
 * A BSDIFF40 patch: the 8 bytes "BSDIFF40", the compressed length of the control block, the
 * compressed length of the diff block and the new file's size (8 bytes each), then three bzip2
 * streams: control triples (x, y, z), diff bytes and extra bytes. For each triple, x diff bytes
 * are added to the old file's bytes at the old position, y extra bytes are copied as they are,
 * and the old position moves on by z.
 */
#include <jni.h>
#include <bzlib.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* A number as the patch stores it: 8 bytes little-endian, the sign in the top bit. */
static long long offtin(const unsigned char *b)
{
    long long y = b[7] & 0x7f;
    int i;
    for (i = 6; i >= 0; i--)
        y = y * 256 + b[i];
    return (b[7] & 0x80) ? -y : y;
}

/* Reads exactly len bytes from the stream; 0 when it ends or fails first. */
static int bzread(bz_stream *s, unsigned char *out, long long len)
{
    while (len > 0) {
        unsigned int chunk = len > (1 << 30) ? (1 << 30) : (unsigned int) len;
        s->next_out = (char *) out;
        s->avail_out = chunk;
        while (s->avail_out > 0) {
            unsigned int before = s->avail_out;
            int rc = BZ2_bzDecompress(s);
            if (rc == BZ_STREAM_END && s->avail_out > 0)
                return 0;
            if (rc != BZ_OK && rc != BZ_STREAM_END)
                return 0;
            if (s->avail_out == before && s->avail_in == 0)
                return 0;
        }
        out += chunk;
        len -= chunk;
    }
    return 1;
}

/* The new bytes made from the old bytes and the patch (malloc'ed), or NULL for a bad patch. */
static unsigned char *apply(const unsigned char *old, long long oldsize,
                            const unsigned char *p, long long psize, long long *newsize)
{
    bz_stream ctrl, diff, extra;
    unsigned char buf[24];
    unsigned char *out;
    long long ctrllen, difflen, oldpos = 0, newpos = 0, x, y, z, i;
    int ok = 1;

    if (psize < 32 || memcmp(p, "BSDIFF40", 8) != 0)
        return NULL;
    ctrllen = offtin(p + 8);
    difflen = offtin(p + 16);
    *newsize = offtin(p + 24);
    if (ctrllen < 0 || difflen < 0 || *newsize < 0 || ctrllen > psize - 32 || difflen > psize - 32 - ctrllen)
        return NULL;
    out = malloc(*newsize + 1);
    if (out == NULL)
        return NULL;

    memset(&ctrl, 0, sizeof ctrl);
    memset(&diff, 0, sizeof diff);
    memset(&extra, 0, sizeof extra);
    BZ2_bzDecompressInit(&ctrl, 0, 0);
    BZ2_bzDecompressInit(&diff, 0, 0);
    BZ2_bzDecompressInit(&extra, 0, 0);
    ctrl.next_in = (char *) p + 32;
    ctrl.avail_in = (unsigned int) ctrllen;
    diff.next_in = (char *) p + 32 + ctrllen;
    diff.avail_in = (unsigned int) difflen;
    extra.next_in = (char *) p + 32 + ctrllen + difflen;
    extra.avail_in = (unsigned int) (psize - 32 - ctrllen - difflen);

    while (ok && newpos < *newsize) {
        if (!bzread(&ctrl, buf, 24)) {
            ok = 0;
            break;
        }
        x = offtin(buf);
        y = offtin(buf + 8);
        z = offtin(buf + 16);
        if (x < 0 || y < 0 || x > *newsize - newpos || !bzread(&diff, out + newpos, x)) {
            ok = 0;
            break;
        }
        for (i = 0; i < x; i++)
            if (oldpos + i >= 0 && oldpos + i < oldsize)
                out[newpos + i] += old[oldpos + i];
        newpos += x;
        oldpos += x;
        if (y > *newsize - newpos || !bzread(&extra, out + newpos, y)) {
            ok = 0;
            break;
        }
        newpos += y;
        oldpos += z;
    }

    BZ2_bzDecompressEnd(&ctrl);
    BZ2_bzDecompressEnd(&diff);
    BZ2_bzDecompressEnd(&extra);
    if (!ok) {
        free(out);
        return NULL;
    }
    return out;
}

/* The whole file (malloc'ed), or NULL when it cannot be read. */
static unsigned char *readfile(const char *path, long long *size)
{
    FILE *f = fopen(path, "rb");
    unsigned char *data = NULL;
    long n;
    if (f == NULL)
        return NULL;
    if (fseek(f, 0, SEEK_END) == 0 && (n = ftell(f)) >= 0 && fseek(f, 0, SEEK_SET) == 0) {
        data = malloc(n + 1);
        if (data != NULL && fread(data, 1, n, f) != (size_t) n) {
            free(data);
            data = NULL;
        }
        *size = n;
    }
    fclose(f);
    return data;
}

/* private native int patch(String oldPath, String newPath, String patchPath): 0 on success. */
JNIEXPORT jint JNICALL
Java_com_brabevio_bsdiffpatch_BsDiffPatch_patch(JNIEnv *env, jobject self,
                                                jstring oldPath, jstring newPath, jstring patchPath)
{
    const char *oldName = (*env)->GetStringUTFChars(env, oldPath, NULL);
    const char *newName = (*env)->GetStringUTFChars(env, newPath, NULL);
    const char *patchName = (*env)->GetStringUTFChars(env, patchPath, NULL);
    long long oldsize = 0, psize = 0, newsize = 0;
    unsigned char *old = readfile(oldName, &oldsize);
    unsigned char *p = readfile(patchName, &psize);
    unsigned char *out = (old != NULL && p != NULL) ? apply(old, oldsize, p, psize, &newsize) : NULL;
    jint result = -1;
    FILE *f;

    if (out != NULL && (f = fopen(newName, "wb")) != NULL) {
        if (fwrite(out, 1, (size_t) newsize, f) == (size_t) newsize)
            result = 0;
        if (fclose(f) != 0)
            result = -1;
    }
    free(old);
    free(p);
    free(out);
    (*env)->ReleaseStringUTFChars(env, oldPath, oldName);
    (*env)->ReleaseStringUTFChars(env, newPath, newName);
    (*env)->ReleaseStringUTFChars(env, patchPath, patchName);
    return result;
}

/* private native byte[] bsdiffPatch(byte[] oldBuf, byte[] patchBuf): the new bytes, null for a bad patch. */
JNIEXPORT jbyteArray JNICALL
Java_com_brabevio_bsdiffpatch_BsDiffPatch_bsdiffPatch(JNIEnv *env, jobject self,
                                                      jbyteArray oldBuf, jbyteArray patchBuf)
{
    jsize oldsize = (*env)->GetArrayLength(env, oldBuf);
    jsize psize = (*env)->GetArrayLength(env, patchBuf);
    jbyte *old = (*env)->GetByteArrayElements(env, oldBuf, NULL);
    jbyte *p = (*env)->GetByteArrayElements(env, patchBuf, NULL);
    long long newsize = 0;
    unsigned char *out = apply((unsigned char *) old, oldsize, (unsigned char *) p, psize, &newsize);
    jbyteArray result = NULL;

    (*env)->ReleaseByteArrayElements(env, oldBuf, old, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, patchBuf, p, JNI_ABORT);
    if (out != NULL) {
        result = (*env)->NewByteArray(env, (jsize) newsize);
        if (result != NULL)
            (*env)->SetByteArrayRegion(env, result, 0, (jsize) newsize, (jbyte *) out);
        free(out);
    }
    return result;
}
