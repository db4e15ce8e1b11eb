package com.brabevio.abc.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

public class ModuleProcessorTest {

    /**
     * Shared body for every test module, appended after "public class Name". It implements
     * ModuleInterface with empty methods.
     */
    private static final String MODULE = " implements com.brabevio.abc.module.ModuleInterface {\n"
            + "public void onNavigationStart(String m, String a, com.brabevio.abc.module.ActivityHolder h,"
            + " android.os.Bundle d, com.brabevio.abc.callback.Callbacks.PermissionCallback c) {}\n"
            + "public void navigate(String m, String a, com.brabevio.abc.module.ActivityHolder h, int r,"
            + " android.os.Bundle d) {}\n}\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Compiles "Name", "source" pairs in package t with the test class path (target/classes carries the processor's services file). */
    private File compile(String... pairs) throws Exception {
        return compileInto(tmp.newFolder(), null, pairs);
    }

    /** Compiles into out, which is on the class path as in a rebuild; another, when given, runs beside the processor. */
    private File compileInto(File out, Processor another, String... pairs) throws Exception {
        File src = tmp.newFolder();
        List<String> args = new ArrayList<>(Arrays.asList(
                "-classpath", out.getPath() + File.pathSeparator + System.getProperty("java.class.path"), "-d", out.getPath()));
        List<File> files = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            File f = new File(src, pairs[i] + ".java");
            // Each source gets package t prepended, so class names come out as t.Name.
            Files.write(f.toPath(), ("package t;\n" + pairs[i + 1]).getBytes(StandardCharsets.UTF_8));
            files.add(f);
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fileManager = javac.getStandardFileManager(null, null, null)) {
            JavaCompiler.CompilationTask task = javac.getTask(null, fileManager, null, args, null, fileManager.getJavaFileObjectsFromFiles(files));
            if (another != null) {
                // First, as javac calls a processor for "*" only with annotations that none before it claimed.
                task.setProcessors(Arrays.asList(another, new ModuleProcessor()));
            }
            // call returns false on any compile error, including an error the processor reports.
            assertTrue(task.call());
        }
        return out;
    }

    /** The module map that ModuleInterfaces.load reads from the class generated into out. */
    private static Map<?, ?> load(File out) throws Exception {
        List<URL> urls = new ArrayList<>();
        urls.add(out.toURI().toURL());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        // A fresh loader that finds the generated class before the checked-in one in target/classes.
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            // load is static, hence the null receiver. It is looked up by name because this class
            // comes from the fresh loader, not from the test's own loader.
            return (Map<?, ?>) loader.loadClass(ModuleInterfaces.class.getName()).getMethod("load").invoke(null);
        }
    }

    @Test
    public void routeClassesAreMappedByPathInTheGeneratedClassThatLoadReads() throws Exception {
        File plain = compile("Plain", "public class Plain {}\n");
        // Without any Route class, nothing is generated into the processor's package.
        assertFalse(new File(plain, "com/brabevio/abc/processor").exists());

        File out = compile("A", "@com.brabevio.abc.core.route.Route(path = \"a\")\npublic class A" + MODULE,
                "B", "@com.brabevio.abc.core.route.Route(path = \"b\")\npublic class B" + MODULE);
        Map<?, ?> modules = load(out);
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), modules.keySet());
        // Values are instances of the annotated classes, and keys are the path attribute of each
        // Route.
        assertEquals("t.A", modules.get("a").getClass().getName());
        assertEquals("t.B", modules.get("b").getClass().getName());

        // A rebuild after A's source is deleted (the build drops A.class) and C's is added: the
        // cached B stays, A is gone.
        assertTrue(new File(out, "t/A.class").delete());
        // Only C is compiled in this run. B is present only as B.class in out, from the earlier
        // compile.
        compileInto(out, null, "C", "@com.brabevio.abc.core.route.Route(path = \"c\")\npublic class C" + MODULE);
        assertEquals(new HashSet<>(Arrays.asList("b", "c")), load(out).keySet());
    }

    @Test
    public void routeClassesThatAnotherProcessorWritesAreMappedWithTheOthers() throws Exception {
        File out = compileInto(tmp.newFolder(), new RouteWriter(),
                "A", "@com.brabevio.abc.core.route.Route(path = \"a\")\npublic class A" + MODULE);
        Map<?, ?> modules = load(out);
        // c comes from a source that RouteWriter generates in the first round and javac compiles
        // in the next. Routes from both rounds must end up in one map.
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), modules.keySet());
        assertEquals("t.C", modules.get("c").getClass().getName());
    }

    /** Another processor of a build: it writes a Route class in the first round, which the second round compiles. */
    private static final class RouteWriter extends AbstractProcessor {
        private boolean written;

        @Override
        public Set<String> getSupportedAnnotationTypes() {
            // "*" makes javac call this processor every round, even when the sources carry no
            // annotations.
            return Collections.singleton("*");
        }

        @Override
        public SourceVersion getSupportedSourceVersion() {
            return SourceVersion.latestSupported();
        }

        @Override
        public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
            // Writes only once, because creating t.C again in a later round is a Filer error.
            if (!written) {
                written = true;
                try (Writer writer = processingEnv.getFiler().createSourceFile("t.C").openWriter()) {
                    writer.write("package t;\n@com.brabevio.abc.core.route.Route(path = \"c\")\npublic class C" + MODULE);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            // Returning false claims no annotation, so Route still reaches ModuleProcessor.
            return false;
        }
    }
}
