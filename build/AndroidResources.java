// The build step that Gradle's Android plugin does elsewhere, run by exec-maven-plugin in
// generate-sources (JDK only): stages the listed sources, unpacks the AARs' classes, links the
// resources with Debian's aapt and writes the R classes.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Assigned by main from its first argument and read by most other methods, so main must set
     * them before anything else runs.
     */
    static Path base, target, android;
    /**
     * Package whose R class gets every symbol from aapt's R.txt; a library whose manifest names
     * this same package gets no separate R class.
     */
    static final String APP_PACKAGE = "com.fentenor.superstore";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder; without it this throws before anything is written.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        int sources = stageSources();
        List<Path> compileAars = readList(android.resolve("aars-compile.txt"));
        List<Path> testAars = readList(android.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked only into classes. readList returns a mutable
        // ArrayList, which removeAll needs.
        testAars.removeAll(compileAars);
        for (Path aar : compileAars) unpackClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) unpackClasses(aar, target.resolve("test-classes"));
        unshadeParcelize();
        Map<String, Macro> macros = new HashMap<>();
        List<Path> resAars = new ArrayList<>();
        // Only AARs holding at least one file under res/ take part in macros and -S overlays, in
        // the dependents-first order that order() returns.
        for (Path aar : order(compileAars)) if (hasEntryPrefix(aar, "res/")) resAars.add(aar);
        // All macros go into one map in that order, so when two libraries define the same name,
        // the AAR visited later (a dependency) replaces the earlier value.
        for (Path aar : resAars) collectMacros(aar, macros);
        Path appRes = android.resolve("app-res");
        // copyPatched never deletes, so the old copy is cleared first; otherwise a resource
        // removed from src/main/res would stay in the build.
        deleteTree(appRes);
        copyPatched(base.resolve("src/main/res"), appRes, macros);
        // App resources become the first -S, ahead of every library folder. The extras apk is
        // included before framework-res.apk. --output-text-symbols writes the R.txt that
        // readSymbols reads below.
        List<String> cmd = new ArrayList<>(List.of("/usr/bin/aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkExtras().toString(), "-I", FRAMEWORK_RES,
                "-J", android.resolve("aapt-java").toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("-S"); cmd.add(appRes.toString());
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (Path aar : resAars) {
            // Each AAR gets a folder named after its file, e.g. foo-1.2.0.aar becomes
            // aar/foo-1.2.0.
            Path out = android.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            deleteTree(out);
            unzip(aar, out, n -> n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"));
            Path res = out.resolve("res");
            Path patched = out.resolve("res-patched");
            copyPatched(res, patched, macros);
            cmd.add("-S"); cmd.add(patched.toString());
        }
        // Walks every compile AAR, including those without resources, since any of them may carry
        // a non-empty R.txt.
        for (Path aar : compileAars) {
            Path out = android.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            // An AAR the loop above did not extract gets only R.txt and its manifest pulled out;
            // an existing folder is reused as it is.
            if (!Files.exists(out)) unzip(aar, out, n -> n.equals("R.txt") || n.equals("AndroidManifest.xml"));
            Path rtxt = out.resolve("R.txt");
            // Keyed by the package in the AAR's manifest; two AARs with the same package keep only
            // the later R.txt.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) libraryRTxt.put(manifestPackage(out.resolve("AndroidManifest.xml")), rtxt);
        }
        Files.createDirectories(android.resolve("aapt-java"));
        // Written before the run, so the exact command line is on disk when aapt fails.
        Files.writeString(android.resolve("aapt-commands.txt"), String.join(" ", cmd) + "\n");
        run(cmd);
        Path r = target.resolve("generated-sources/r");
        // Old R files are removed so a library dropped from the list leaves no R class behind.
        deleteTree(r);
        Map<String, Map<String, String>> symbols = readSymbols(android.resolve("R.txt"));
        // A null names map means every type and field of the app's R.txt is written.
        writeR(r, APP_PACKAGE, symbols, null);
        for (Map.Entry<String, Path> e : libraryRTxt.entrySet())
            if (!e.getKey().equals(APP_PACKAGE)) writeR(r, e.getKey(), symbols, readSymbols(e.getValue()));
        System.out.println("[android] " + sources + " sources, " + compileAars.size() + " AARs, R for " + APP_PACKAGE
                + " + " + libraryRTxt.size() + " library packages");
    }

    // ---- sources: build/sources.txt names the files (or folders) of src/main/java that compile
    static int stageSources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("generated-sources/app");
        deleteTree(out);
        Files.createDirectories(out);
        // Lines are trimmed; blank lines and lines starting with # are ignored.
        List<String> entries = Files.readAllLines(base.resolve("build/sources.txt")).stream()
                .map(String::trim).filter(s -> !s.isEmpty() && !s.startsWith("#")).collect(Collectors.toList());
        // The TreeSet keeps files sorted and drops duplicates when a file is named both directly
        // and through its folder.
        Set<Path> files = new TreeSet<>();
        for (String e : entries) {
            if (e.startsWith("!")) continue; // "!path" leaves a file of a listed folder out
            Path p = src.resolve(e);
            // A folder entry takes every regular file below it at any depth; a name that is
            // neither folder nor file stops the build.
            if (Files.isDirectory(p)) try (Stream<Path> w = Files.walk(p)) { w.filter(Files::isRegularFile).forEach(files::add); }
            else if (Files.isRegularFile(p)) files.add(p);
            else throw new IOException("build/sources.txt names a missing path: " + e);
        }
        // Exclusions run after all inclusions, so a "!" line works whatever its position in the
        // list; one naming a file that was never collected does nothing.
        for (String e : entries) if (e.startsWith("!")) files.remove(src.resolve(e.substring(1)));
        for (Path f : files) {
            // Only .java and .kt files are copied, though the returned size counts every collected
            // file.
            if (!f.toString().endsWith(".java") && !f.toString().endsWith(".kt")) continue;
            // Keeps the path below src/main/java, so com/x/A.java lands at
            // generated-sources/app/com/x/A.java.
            Path dest = out.resolve(src.relativize(f));
            Files.createDirectories(dest.getParent());
            Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
        }
        return files.size();
    }

    // ---- AAR classes
    static void unpackClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Takes classes.jar and any jar under libs/, reading each as a nested zip stream
                // without extracting it first.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Directory entries, the jar manifest and signature files directly
                            // under META-INF are left out; everything else, resources included, is
                            // copied.
                            if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
                            Path p = dest.resolve(cn);
                            Files.createDirectories(p.getParent());
                            // Copies up to the end of the current entry; a same-named file from
                            // another jar or AAR is replaced, so the last one unpacked wins.
                            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    // kotlin-parcelize-compiler is built for the embeddable compiler; kotlin-maven-plugin runs the
    // plain one: rename org/jetbrains/kotlin/com/intellij back to com/intellij in every class.
    static void unshadeParcelize() throws IOException {
        Path dir = target.resolve("kotlin-plugins");
        Path out = dir.resolve("kotlin-parcelize-compiler-unshaded.jar");
        Path in;
        try (Stream<Path> s = Files.list(dir)) {
            in = s.filter(p -> p.getFileName().toString().startsWith("kotlin-parcelize-compiler-") && !p.equals(out)).findFirst().orElseThrow();
        }
        // The jar is rebuilt only when the output is missing or not newer than the input.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Each entry is read whole, because renameConstants needs the complete class
                // bytes.
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) data = renameConstants(data);
                // The fresh ZipEntry carries over only the name, so size and CRC are computed anew
                // for the rewritten bytes.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
    }

    /**
     * Rewrites only the Utf8 entries of a class file's constant pool and copies every other byte
     * as it is. No entry is added or removed, so every constant index used later in the file stays
     * valid.
     */
    static byte[] renameConstants(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, minor version and major version are copied unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // Pool entries are numbered from 1 to count-1, so the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Utf8 constants hold class names, descriptors and literals, so both the slash and
                // the dot form are replaced. For example,
                // Lorg/jetbrains/kotlin/com/intellij/psi/PsiElement; becomes
                // Lcom/intellij/psi/PsiElement;. writeUTF writes the new, shorter length prefix.
                case 1 -> out.writeUTF(in.readUTF().replace("org/jetbrains/kotlin/com/intellij", "com/intellij")
                        .replace("org.jetbrains.kotlin.com.intellij", "com.intellij"));
                // Tags whose body is a single u2 index: Class, String, MethodType, Module and
                // Package.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // MethodHandle entries carry a u1 kind followed by a u2 reference.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // Four-byte entries: Integer, Float, field and method refs, NameAndType, Dynamic
                // and InvokeDynamic.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double occupy two pool slots, hence the extra i++.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // An unknown tag aborts the rewrite, because its length cannot be known.
                default -> throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, so it is copied unchanged.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    // ---- resources: aapt v1 rewrites (aapt2-only syntax of newer libraries)
    record Macro(String value) {}

    /**
     * Captures the name and body of a macro definition; DOTALL spans lines, and the non-greedy
     * body keeps two macros in one file apart.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void collectMacros(Path aar, Map<String, Macro> macros) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                // Reads only XML entries under res/values* folders of the AAR.
                if (!e.getName().startsWith("res/values") || !e.getName().endsWith(".xml")) continue;
                String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                Matcher m = MACRO_DEF.matcher(text);
                while (m.find()) macros.put(m.group(1), new Macro(m.group(2).trim()));
            }
        }
    }

    static String expandMacros(String text, Map<String, Macro> macros) {
        // Runs up to five passes so that a macro whose body is another macro reference also
        // resolves. For example, @macro/a → @macro/b → ?attr/colorPrimary takes two rounds.
        for (int round = 0; round < 5 && text.contains("@macro/"); round++) {
            Matcher m = MACRO_USE.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                Macro macro = macros.get(m.group(1));
                // quoteReplacement keeps any $ or backslash in the macro text literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(macro == null ? m.group() : macro.value()));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    /**
     * Both <id name="x"/> and the empty <id name="x"></id> form become <item type="id" name="x"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ID_TAG_EMPTY = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    /**
     * A dimen whose text ends in %, e.g. <dimen name="w">50%</dimen>, becomes <item type="dimen"
     * name="w">50%</item>.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * Drops format from an attr that redeclares an android: attribute when format comes before
     * name; the next pattern handles format written after name.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    /**
     * Matches string and item elements. The lookahead keeps <string-array> out, and the
     * back-reference pairs each close tag with its own open tag.
     */
    static final Pattern STRING_ELEM = Pattern.compile("(<(string|item)(?![-\\w])[^>]*>)(.*?)(</\\2>)", Pattern.DOTALL);
    /**
     * A format argument with no position: not %% and not already %1$s, then flags, width,
     * precision and a conversion letter, as in %s, %.2f or %-5d.
     */
    static final Pattern PLAIN_ARG = Pattern.compile("%(?!%)(?!\\d+\\$)([-#+ 0,(]*\\d*(?:\\.\\d+)?[a-zA-Z])");

    static void copyPatched(Path from, Path to, Map<String, Macro> macros) throws IOException {
        // The target folder is created even when the source is missing, so every -S path given to
        // aapt exists.
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> w = Files.walk(from)) {
            for (Path p : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path dest = to.resolve(from.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                // Name of the folder holding the file, such as values-v21 or layout.
                String dir = p.getParent().getFileName().toString();
                // Non-XML files such as images are copied byte for byte.
                if (!p.toString().endsWith(".xml")) { Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
                String text = Files.readString(p, StandardCharsets.UTF_8);
                // Macro expansion applies to every XML file, not only to values folders.
                text = expandMacros(text, macros);
                // values, values-night, values-v21 and similar folders all get the values
                // rewrites.
                if (dir.startsWith("values")) {
                    // Definitions are removed only after their uses have been expanded.
                    text = MACRO_DEF.matcher(text).replaceAll("");
                    text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = ID_TAG_EMPTY.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = FRACTION_DIMEN.matcher(text).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
                    text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("$1$2");
                    text = ANDROID_ATTR_FORMAT2.matcher(text).replaceAll("$1");
                    text = positionalArgs(text);
                } else {
                    // In layouts and other non-values XML, every "@id/ reference becomes "@+id/,
                    // so an id declared nowhere else is created rather than left unresolved.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(dest, text, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Numbers the plain arguments of each string or item element that has two or more of them,
     * e.g. "%s of %d" becomes "%1$s of %2$d". A single argument, or formatted="false", leaves the
     * element untouched.
     */
    static String positionalArgs(String text) {
        Matcher m = STRING_ELEM.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String body = m.group(3);
            Matcher a = PLAIN_ARG.matcher(body);
            int count = 0;
            while (a.find()) count++;
            if (count >= 2 && !body.contains("formatted=\"false\"") && !m.group(1).contains("formatted=\"false\"")) {
                // reset rewinds the matcher so the same body is scanned again for the rewrite.
                a.reset();
                StringBuilder b = new StringBuilder();
                int n = 0;
                while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement("%" + (++n) + "$" + a.group(1)));
                a.appendTail(b);
                body = b.toString();
            }
            // The open and close tags are put back around the new body; quoteReplacement stops the
            // inserted $ from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(4)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // framework resources of API 30-35 that Debian's framework-res.apk (API 29) lacks
    static Path frameworkExtras() throws IOException, InterruptedException {
        // Packaged again on every call from build/framework-extras; the result is passed to the
        // main aapt run as an -I include.
        Path out = android.resolve("framework-extras.apk");
        Path dir = base.resolve("build/framework-extras");
        run(List.of("/usr/bin/aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", out.toString()));
        return out;
    }

    // libraries before the libraries they depend on (the first -S that defines a resource wins)
    static List<Path> order(List<Path> aars) throws IOException {
        Map<String, Path> byArtifact = new LinkedHashMap<>();
        Map<String, List<String>> byName = new HashMap<>();
        for (Path a : aars) {
            // The key is the AAR's grandparent folder: for
            // …/androidx/core/core/1.9.0/core-1.9.0.aar it is …/androidx/core/core, and byName
            // maps core to it.
            String key = a.getParent().getParent().toString();
            byArtifact.put(key, a);
            byName.computeIfAbsent(a.getParent().getParent().getFileName().toString(), k -> new ArrayList<>()).add(key);
        }
        Map<String, Set<String>> deps = new HashMap<>();
        for (Map.Entry<String, Path> e : byArtifact.entrySet()) {
            Set<String> d = new HashSet<>();
            // The .pom beside the .aar is the only dependency source; an AAR without one has no
            // dependencies.
            Path pom = Paths.get(e.getValue().toString().replaceAll("\\.aar$", ".pom"));
            if (Files.exists(pom)) {
                Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(Files.readString(pom));
                boolean first = true;
                // The first artifactId found is skipped; each later one that names a known AAR
                // adds every AAR carrying that name.
                while (m.find()) { if (first) { first = false; continue; } d.addAll(byName.getOrDefault(m.group(1), List.of())); }
            }
            // A reference to the AAR itself is dropped.
            d.remove(e.getKey());
            deps.put(e.getKey(), d);
        }
        List<String> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Post-order depth-first places each AAR after its dependencies; reversing puts dependents
        // first. With appcompat depending on core, post is [core, appcompat] and the result
        // [appcompat, core].
        for (String a : byArtifact.keySet()) visit(a, deps, seen, post);
        Collections.reverse(post);
        return post.stream().map(byArtifact::get).collect(Collectors.toList());
    }

    static void visit(String a, Map<String, Set<String>> deps, Set<String> seen, List<String> post) {
        // seen.add returns false for an AAR already visited, which also ends cycles instead of
        // recursing forever.
        if (!seen.add(a)) return;
        for (String d : deps.getOrDefault(a, Set.of())) visit(d, deps, seen, post);
        post.add(a);
    }

    // ---- R classes
    static Map<String, Map<String, String>> readSymbols(Path rtxt) throws IOException {
        // TreeMaps sort types and fields, so the generated R.java is identical from run to run.
        Map<String, Map<String, String>> out = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // "int string app_name 0x7f0b0001" splits into int, string, app_name and the value.
            // The limit of 4 keeps a styleable value such as "{ 0x0101, 0x7f03 }" whole.
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            // The key joins Java type and field name, e.g. "int app_name", so writeR can split it
            // back apart.
            String key = parts[0] + " " + parts[2];
            out.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(key, parts[3]);
        }
        return out;
    }

    static void writeR(Path root, String pkg, Map<String, Map<String, String>> values, Map<String, Map<String, String>> names) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : values.entrySet()) {
            Map<String, String> wanted = names == null ? null : names.get(type.getKey());
            // A resource class missing from the library's R.txt is skipped entirely.
            if (names != null && wanted == null) continue;
            sb.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : type.getValue().entrySet()) {
                // Fields are filtered by the same "type name" key; values always come from the
                // app's table.
                if (wanted != null && !wanted.containsKey(f.getKey())) continue;
                // "int[] Foo" splits into type int[] and name Foo, and the value text becomes the
                // initializer.
                String[] kn = f.getKey().split(" ");
                sb.append("    public static final ").append(kn[0]).append(' ').append(kn[1]).append(" = ").append(f.getValue()).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The path follows the package, e.g. a.b.c goes to a/b/c/R.java below root.
        Path file = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    // ---- helpers
    static List<Path> readList(Path file) throws IOException {
        // A missing list file means no AARs.
        if (!Files.exists(file)) return new ArrayList<>();
        // Entries are split on the platform path separator, and blank pieces are dropped.
        return Arrays.stream(Files.readString(file).trim().split(File.pathSeparator)).filter(s -> !s.isBlank())
                .map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static boolean hasEntryPrefix(Path zip, String prefix) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            // Directory entries do not count, so an AAR with only an empty res/ folder counts as
            // having no resources.
            return Collections.list(z.entries()).stream().anyMatch(e -> e.getName().startsWith(prefix) && !e.isDirectory());
        }
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> want) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // The predicate sees each entry's full name, and the file keeps that path below
                // dest.
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path p = dest.resolve(e.getName());
                Files.createDirectories(p.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="…" in the raw manifest text.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            // Reverse path order lists children before their parent, so each folder is already
            // empty when it is deleted.
            for (Path f : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // Standard error is merged into the output, which is read to the end before waitFor so the
        // process cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            // On failure the whole output is printed, and the message names the program and its
            // first argument.
            throw new IOException(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + ")");
        }
        for (String line : out.split("\n"))
            if (line.contains("rror") && !line.contains("ResTable_typeSpec") && !line.contains("Package not found")) System.out.println(line);
    }
}
