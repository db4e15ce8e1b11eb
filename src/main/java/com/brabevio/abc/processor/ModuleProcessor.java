/*
 * Annotation processor that turns classes annotated with Route into entries of a generated module
 * registry. Each round adds path-to-class pairs to the shared entries map. In the final round,
 * generate merges pairs cached by earlier compiles, rewrites that cache as hex text of a
 * Java-serialized map, and writes a ModuleInterfaces subclass whose getModuleInterface maps each
 * path to a new instance. The compiler must call init before process, because the Filer, Elements
 * and Messager fields stay null until then.
 */
package com.brabevio.abc.processor;

import com.brabevio.abc.module.ModuleInterface;
import com.brabevio.abc.core.route.Route;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;
import javax.tools.FileObject;
import javax.tools.JavaFileObject;
import javax.tools.StandardLocation;

public class ModuleProcessor extends AbstractProcessor {
    /**
     * Set once in init and used by process, syncCache and generate; calling those before init
     * would hit these null fields.
     */
    private Filer filer;
    private Elements elements;
    private Messager messager;

    /**
     * Maps Route path to qualified class name, over all rounds; a repeated path keeps the last
     * class seen.
     */
    private Map<String, String> entries = new HashMap<>();

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        filer = processingEnvironment.getFiler();
        elements = processingEnvironment.getElementUtils();
        messager = processingEnvironment.getMessager();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Only Route is claimed, so set holds Route only in rounds that contain Route-annotated
        // elements.
        Set<String> annotations = new LinkedHashSet<>();
        annotations.add(Route.class.getCanonicalName());
        return annotations;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        // The source and the cache are written once, in the last round, with the routes of every
        // round: the Filer refuses to reopen the cache or recreate the source in one compile.
        if (roundEnvironment.processingOver()) {
            // With no Route found in any round, neither the cache nor the source is written, so an
            // earlier compile's cache is left as it was.
            if (!entries.isEmpty()) {
                generate();
            }
            return false;
        }
        // An empty set means this round holds no Route elements, so there is nothing to collect.
        if (set.isEmpty()) {
            return false;
        }
        for (Element e : roundEnvironment.getElementsAnnotatedWith(Route.class)) {
            log("processing element!");
            // A Route on anything but a class is skipped; the classes of the round are still mapped.
            if (!isClass(e)) {
                continue;
            }
            TypeElement type = (TypeElement) e;
            Route annotation = type.getAnnotation(Route.class);
            String path = annotation.path();
            String className = type.getQualifiedName().toString();
            // Local and anonymous classes have an empty qualified name and are skipped, since the
            // generated source could neither import nor name them.
            if (className == null || className.equals("")) {
                continue;
            }
            entries.put(path, className);
        }
        // Returning true claims Route for this round, so later processors are not asked about it.
        return true;
    }

    private void log(String s) {
        messager.printMessage(Diagnostic.Kind.NOTE, s);
    }

    private boolean isClass(Element e) {
        return e.getKind() == ElementKind.CLASS;
    }

    private String toBinaryName(TypeElement e, String packageName) {
        return e.getQualifiedName().toString()
                .substring(packageName.length() + 1)
                .replace('.', '$');
    }

    private String getPackageName(TypeElement type) {
        return elements.getPackageOf(type).getQualifiedName().toString();
    }

    /**
     * Each byte becomes two uppercase hex digits, e.g. bytes 0x0A and 0xFF give "0AFF"; null gives
     * null and an empty array gives an empty string.
     */
    public String toHex(byte[] buf) {
        if (buf == null) {
            return null;
        }
        if (buf.length == 0) {
            return "";
        }
        StringBuffer result = new StringBuffer(buf.length);
        String copy;
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF maps negative bytes into 0 to 255, so (byte) -1 yields "ff" rather
            // than "ffffffff".
            copy = Integer.toHexString(buf[i] & 0xFF);
            if (copy.length() < 2) {
                // Pads single digits, so 10 becomes "a" and is written as "0A".
                result.append(0);
            }
            result.append(copy.toUpperCase());
        }
        return result.toString();
    }

    /**
     * Inverse of toHex that accepts either case after uppercasing and trimming; it returns null
     * for an odd length or for any character outside 0-9 and A-F.
     */
    private static byte[] fromHex(String hexString) {
        String upperCase = hexString.toUpperCase().trim();
        byte[] result;
        if ((upperCase.length() % 2) != 0) {
            return null;
        } else {
            result = new byte[(upperCase.length() / 2)];
            int high;
            int low;
            int readByte;
            byte bcode;
            for (int i = 0; i < upperCase.length(); i++) {
                high = upperCase.charAt(i);
                // 0x30 to 0x39 are the ASCII codes of '0' to '9', and 0x41 to 0x46 those of 'A' to
                // 'F'.
                if (high >= 0x30 && high <= 0x39)
                    high = (high - 0x30) * 16;
                else if (high >= 0x41 && high <= 0x46)
                    high = (high - 0x41 + 10) * 16;
                else
                    return null;
                // The loop consumes two characters per byte, so after this increment i is odd.
                i++;
                low = upperCase.charAt(i);
                if (low >= 0x30 && low <= 0x39)
                    low = (low - 0x30);
                else if (low >= 0x41 && low <= 0x46)
                    low = (low - 0x41 + 10);
                else
                    return null;
                // For "4F": high is 4 * 16 = 64 and low is 'F' - 'A' + 10 = 15, giving 79.
                readByte = low + high;
                bcode = (byte) readByte;
                // Because i is odd here, i / 2 is the pair index: i = 1 gives 0 and i = 3 gives 1.
                result[i / 2] = bcode;
            }
        }

        return result;
    }

    // Merges entries cached by earlier compiles, then writes the combined map back as hex-encoded serialized data.
    private synchronized void syncCache() {
        Reader reader = null;
        try {
            // Reading fails on the first compile when no cache exists yet; that exception is printed
            // and the write below still runs.
            FileObject resourceFile = filer.getResource(StandardLocation.CLASS_OUTPUT, "", "cache");
            try {
                // Passing true makes the reader ignore encoding errors instead of failing on them.
                reader = resourceFile.openReader(true);
                StringBuffer buffer = new StringBuffer();
                char[] temp = new char[1024];
                int count;
                while ((count = reader.read(temp)) != -1) {
                    buffer.append(temp, 0, count);
                }
                // Any failure from here on, including text that is not valid hex, is caught below
                // and leaves entries exactly as this compile collected them.
                ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(fromHex(buffer.toString())));
                try {
                    Map<String, String> cache = (Map<String, String>) objectInputStream.readObject();
                    if (cache != null) {
                        for (Map.Entry<String, String> entry : cache.entrySet()) {
                            // Paths found in this compile override cached ones; cached entries
                            // only fill the gaps, and only while their class still exists.
                            if (!entries.containsKey(entry.getKey()) && elements.getTypeElement(entry.getValue()) != null) {
                                entries.put(entry.getKey(), entry.getValue());
                                log("addElement:" + entry.getKey() + "\n" + entry.getValue());
                            }
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The merged map is written even when reading failed. For example, if the cache held
            // bill and this compile found boot, both are saved, provided bill's class still
            // resolves.
            OutputStream output = filer.createResource(StandardLocation.CLASS_OUTPUT, "", "cache").openOutputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(entries);
            // Storing hex text keeps the resource readable as characters by openReader in the next
            // compile's syncCache.
            output.write(toHex(baos.toByteArray()).getBytes());
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void generate() {
        // Must run before buildSource so the generated class covers entries from earlier compiles,
        // not only this one.
        syncCache();
        String source = buildSource();
        try {
            // This name and the class declared in buildSource must stay in step: both join
            // ModuleInterfaces with SUFFIX, in the package of ModuleInterfaces.
            JavaFileObject sourceFile = filer.createSourceFile(ModuleInterfaces.class.getName() + ModuleInterfaces.SUFFIX);
            Writer writer = sourceFile.openWriter();
            writer.write(source);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private String buildSource() {
        StringBuilder sb = new StringBuilder("package " + ModuleInterfaces.class.getPackage().getName() + ";\n");
        sb.append("import " + ModuleInterface.class.getName() + ";\n");
        sb.append("import " + HashMap.class.getName() + ";\n");
        sb.append("import " + Map.class.getName() + ";\n");
        for (Map.Entry<String, String> s : entries.entrySet()) {
            // Every class is imported so buildInstantiation can use simple names; classes in
            // different entries therefore need distinct simple names.
            sb.append("import " + s.getValue() + ";\n");
        }
        // The generated class extends ModuleInterfaces and overrides its getModuleInterface with
        // the method from buildMethod.
        sb.append("public class " + ModuleInterfaces.class.getSimpleName() + ModuleInterfaces.SUFFIX + " extends " + ModuleInterfaces.class.getSimpleName() + " {\n");
        sb.append(buildMethod());
        sb.append("}\n");
        return sb.toString();
    }

    private String buildMethod() {
        StringBuilder sb = new StringBuilder(" public Map<String,ModuleInterface> getModuleInterface(){ \n");
        sb.append("Map<String,ModuleInterface> retMap = new HashMap<String, ModuleInterface>();\n");
        // The counter numbers the locals m1, m2 and so on, one per entry, so their names never
        // clash inside the generated method.
        int i = 0;
        for (Map.Entry<String, String> s : entries.entrySet()) {
            i++;
            // Keeps the text after the last dot, so "com.x.BillModule" gives "BillModule"; a name
            // without a dot gives -1 + 1 = 0 and is kept whole.
            sb.append(buildInstantiation(s.getValue().substring(s.getValue().lastIndexOf(".") + 1), i));
            // The Route path goes between quotes exactly as written in the annotation.
            sb.append("retMap.put(\"" + s.getKey() + "\",\n");
            sb.append("m" + i + ");\n");
        }
        sb.append("return retMap;\n");
        sb.append("}\n");
        return sb.toString();
    }

    private String buildInstantiation(String className, int i) {
        StringBuilder sb = new StringBuilder();
        // Each instantiation catches Exception on its own, so a class that fails to instantiate
        // leaves only its own variable null while the others are still built.
        String s = "ModuleInterface m" + i + " = null;\n        try {\n              m" + i + " = " + className + ".class.newInstance();\n        }catch (Exception e){\n            e.printStackTrace();\n        }";
        sb.append(s);
        return sb.toString();
    }
}
