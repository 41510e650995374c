/*
 * Stand-in for the mod's native half (lib.so). The real one hooks one game
 * and draws over it; neither the game nor its renderer is rebuilt here.
 * This library holds the six native methods that the Java side calls:
 *   getFeatures(lang)  the lines of the text file named by MOD_FEATURES (none when unset)
 *   Changes(idx, val)  prints "Changes <idx> <val>" on standard output
 *   getName, getFluffyyy  this stand-in's own labels
 *   LoadGfxState(w, h) keeps the overlay's size
 *   DrawOn(view, canvas) draws one plain rectangle of that size on the canvas
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jint gfx_width, gfx_height;

JNIEXPORT jobjectArray JNICALL
Java_mod_CPPMain_getFeatures(JNIEnv *env, jclass cls, jstring lang)
{
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    const char *path = getenv("MOD_FEATURES");
    FILE *file = path ? fopen(path, "r") : NULL;
    char **lines = NULL;
    size_t count = 0;
    char buf[1024];

    while (file && fgets(buf, sizeof buf, file)) {
        buf[strcspn(buf, "\r\n")] = '\0';
        lines = realloc(lines, (count + 1) * sizeof *lines);
        lines[count++] = strdup(buf);
    }
    if (file)
        fclose(file);

    jobjectArray result = (*env)->NewObjectArray(env, (jsize) count, string_class, NULL);
    for (size_t i = 0; i < count; i++) {
        (*env)->SetObjectArrayElement(env, result, (jsize) i, (*env)->NewStringUTF(env, lines[i]));
        free(lines[i]);
    }
    free(lines);
    return result;
}

JNIEXPORT void JNICALL
Java_mod_CPPMain_Changes(JNIEnv *env, jclass cls, jint index, jfloat value)
{
    printf("Changes %d %g\n", (int) index, (double) value);
    fflush(stdout);
}

JNIEXPORT jstring JNICALL
Java_mod_Menu_getName(JNIEnv *env, jobject menu)
{
    return (*env)->NewStringUTF(env, "Stand-in menu");
}

JNIEXPORT jstring JNICALL
Java_mod_Menu_getFluffyyy(JNIEnv *env, jobject menu)
{
    return (*env)->NewStringUTF(env, "native stand-in");
}

JNIEXPORT void JNICALL
Java_mod_menu_Start_LoadGfxState(JNIEnv *env, jclass cls, jint width, jint height)
{
    gfx_width = width;
    gfx_height = height;
}

JNIEXPORT void JNICALL
Java_mod_menu_Start_DrawOn(JNIEnv *env, jclass cls, jobject view, jobject canvas)
{
    jclass paint_class = (*env)->FindClass(env, "android/graphics/Paint");
    jobject paint = (*env)->NewObject(env, paint_class,
            (*env)->GetMethodID(env, paint_class, "<init>", "()V"));
    (*env)->CallVoidMethod(env, paint, (*env)->GetMethodID(env, paint_class, "setColor", "(I)V"),
            (jint) 0x8000FF00);
    jclass canvas_class = (*env)->GetObjectClass(env, canvas);
    jmethodID draw_rect = (*env)->GetMethodID(env, canvas_class, "drawRect", "(FFFFLandroid/graphics/Paint;)V");
    (*env)->CallVoidMethod(env, canvas, draw_rect, 0.0f, 0.0f,
            (jfloat) gfx_width, (jfloat) gfx_height, paint);
}
