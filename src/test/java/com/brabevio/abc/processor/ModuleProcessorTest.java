package com.brabevio.abc.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

public class ModuleProcessorTest {

    private static final String MODULE = " implements com.brabevio.abc.module.ModuleInterface {\n"
            + "public void onNavigationStart(String m, String a, com.brabevio.abc.module.ActivityHolder h,"
            + " android.os.Bundle d, com.brabevio.abc.callback.Callbacks.PermissionCallback c) {}\n"
            + "public void navigate(String m, String a, com.brabevio.abc.module.ActivityHolder h, int r,"
            + " android.os.Bundle d) {}\n}\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Compiles "Name", "source" pairs in package t with the test class path (target/classes carries the processor's services file). */
    private File compile(String... pairs) throws Exception {
        File src = tmp.newFolder();
        File out = tmp.newFolder();
        List<String> args = new ArrayList<>(Arrays.asList(
                "-classpath", System.getProperty("java.class.path"), "-d", out.getPath()));
        for (int i = 0; i < pairs.length; i += 2) {
            File f = new File(src, pairs[i] + ".java");
            Files.write(f.toPath(), ("package t;\n" + pairs[i + 1]).getBytes(StandardCharsets.UTF_8));
            args.add(f.getPath());
        }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
        return out;
    }

    @Test
    public void routeClassesAreMappedByPathInTheGeneratedClassThatLoadReads() throws Exception {
        File plain = compile("Plain", "public class Plain {}\n");
        assertFalse(new File(plain, "com/brabevio/abc/processor").exists());

        File out = compile("A", "@com.brabevio.abc.core.route.Route(path = \"a\")\npublic class A" + MODULE,
                "B", "@com.brabevio.abc.core.route.Route(path = \"b\")\npublic class B" + MODULE);
        List<URL> urls = new ArrayList<>();
        urls.add(out.toURI().toURL());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        // A fresh loader that finds the generated class before the checked-in one in target/classes.
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            Map<?, ?> modules = (Map<?, ?>) loader.loadClass(ModuleInterfaces.class.getName()).getMethod("load").invoke(null);
            assertEquals(new HashSet<>(Arrays.asList("a", "b")), modules.keySet());
            assertEquals("t.A", modules.get("a").getClass().getName());
            assertEquals("t.B", modules.get("b").getClass().getName());
        }
    }
}
