package com.brabevio.abc.network.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 描述：进程内共享的Cookie存储
 */
public class CookieStore implements CookieJar {
    /**
     * Held only in memory, so cookies are lost when the process ends. Every access holds this
     * object's lock.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    private static class Holder {
        static CookieStore INSTANCE = new CookieStore();
    }

    public static CookieStore getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 同名同域的Cookie以新值为准
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        // Any stored cookie with the same name and domain is dropped before the new one is added,
        // so each pair is held at most once. The path is not compared.
        for (Cookie cookie : newCookies) {
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie old = iterator.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())) {
                    iterator.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Expired cookies are purged here on read, not on save.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized void clear() {
        cookies.clear();
    }
}
