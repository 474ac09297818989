// Build step run by maven-antrun: unpacks the AndroidX/Material AARs, puts their classes on the
// class path, rewrites their resources for Debian's aapt 10, links the app's resources with aapt
// and writes the R classes of the app and of each library package.
// Arguments: <project dir> <target dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    static Path base, target;

    /**
     * The order matters: aapt needs every library res folder gathered in the loop, and
     * writeLibraryRs reads the R.txt that aapt writes into target.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> resDirs = new ArrayList<>();
        // Maps a library package to its R.txt. The TreeMap writes the R files in package order,
        // and a second AAR with the same package replaces the first.
        Map<String, Path> libRTxt = new TreeMap<>();
        // Only AARs under aars give resources and R.txt; those under test-aars just add classes to
        // test-classes. A missing folder is skipped.
        for (String kind : new String[] {"aars", "test-aars"}) {
            Path dir = target.resolve(kind);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            // Sorted so runs repeat. Because unzipClasses keeps the first copy of a file, the AAR
            // whose name sorts first wins when two carry the same class.
            try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            for (Path aar : aars) {
                // Drops only a trailing .aar, so core-1.12.0.aar unpacks to aar/core-1.12.0.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = target.resolve("aar").resolve(name);
                // The .done marker is made only after unpacking and patching, so later builds skip
                // both and fixResources never patches a file twice. A build stopped before the
                // marker unpacks again over the old files.
                if (!Files.exists(out.resolve(".done"))) {
                    unzip(aar, out);
                    Path res = out.resolve("res");
                    if (Files.isDirectory(res)) fixResources(res);
                    Files.createFile(out.resolve(".done"));
                }
                Path into = kind.equals("aars") ? classes : testClasses;
                if (Files.exists(out.resolve("classes.jar"))) unzipClasses(out.resolve("classes.jar"), into);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(j, into);
                }
                if (kind.equals("aars")) {
                    if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
                    String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                    // An AAR with no manifest package or no R.txt gets no R class of its own.
                    if (pkg != null && Files.exists(out.resolve("R.txt"))) libRTxt.put(pkg, out.resolve("R.txt"));
                }
            }
        }
        Path platform = target.resolve("android-34.apk");
        // Built once. The apk holds only the manifest and resources.arsc, copied from
        // android-all-14.jar, for aapt's -I input.
        if (!Files.exists(platform)) makePlatformApk(target.resolve("platform/android-all-14.jar"), platform);
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m puts R.java under package folders in -J. --auto-add-overlay lets library res folders
        // add names that the app's res, given as the first -S, does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", platform.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // --output-text-symbols makes aapt write target/R.txt, the input of writeLibraryRs.
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit ends the build before any library R is written. inheritIO has already
        // sent aapt's messages to the build log.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The app's package is passed so that a library with the same package gets no second R.
        writeLibraryRs(target.resolve("R.txt"), libRTxt, gen, manifestPackage(base.resolve("src/main/AndroidManifest.xml")));
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = out.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so directories, module-info.class in any folder and
                // META-INF entries are skipped. Files under META-INF/services and .kotlin_module
                // files are kept: META-INF/MANIFEST.MF is skipped, META-INF/services/x is copied.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")
                        || n.endsWith("module-info.class")) continue;
                Path f = out.resolve(n).normalize();
                // The first copy wins. Files.copy without REPLACE_EXISTING would otherwise throw
                // on the duplicate.
                if (Files.exists(f)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute found anywhere in the text. Returns null when the file
        // or the attribute is missing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // aapt 10 does not take the aapt2-era syntax that newer AARs ship.
    static void fixResources(Path res) throws IOException {
        // Works in two passes. The macros of every XML file are collected first, so a reference in
        // one file resolves to a definition in another. A later definition of a name replaces an
        // earlier one.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path x : xmls) {
            Matcher m = macro.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path x : xmls) {
            // o keeps the original text, so only changed files are written back.
            String t = Files.readString(x), o = t;
            // True for any folder whose name starts with values, such as values-night.
            boolean values = x.getParent().getFileName().toString().startsWith("values");
            t = macro.matcher(t).replaceAll("");
            // Inlines references in attribute values and element text. With a macro m whose body
            // is 12dp, "@macro/m" becomes "12dp" and >@macro/m< becomes >12dp<.
            for (Map.Entry<String, String> e : macros.entrySet())
                t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                     .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen ending in % becomes a fraction item: <dimen name="h">50%</dimen> turns into
            // <item type="dimen" name="h" format="fraction">50%</item>.
            t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            if (values) {
                // Inside each declare-styleable block, android: attributes lose their format,
                // whichever of name and format comes first. For example, <attr name="android:text"
                // format="string"/> becomes <attr name="android:text"/>.
                Matcher d = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(t);
                StringBuilder sb = new StringBuilder();
                // quoteReplacement stops a $ or backslash in the block from being read as a group
                // reference.
                while (d.find()) d.appendReplacement(sb, Matcher.quoteReplacement(
                        d.group().replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")));
                d.appendTail(sb);
                t = sb.toString();
            } else {
                // Outside values folders, @id/ becomes @+id/, so aapt creates an id rather than
                // requiring that it already exist.
                t = t.replace("\"@id/", "\"@+id/");
            }
            if (!t.equals(o)) Files.writeString(x, t);
        }
    }

    static void makePlatformApk(Path jar, Path apk) throws IOException {
        try (ZipFile z = new ZipFile(jar.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (String n : new String[] {"AndroidManifest.xml", "resources.arsc"}) {
                out.putNextEntry(new ZipEntry(n));
                try (InputStream in = z.getInputStream(z.getEntry(n))) { in.transferTo(out); }
                out.closeEntry();
            }
        }
    }

    // Each library's R holds the names of its own R.txt with the ids that aapt gave the app.
    static void writeLibraryRs(Path appRTxt, Map<String, Path> libs, Path gen, String appPackage) throws IOException {
        Map<String, String> app = new HashMap<>();
        // Lines read like int id name 0x7f0b0001 or int[] styleable Name { 0x7f010001, 0x7f010002
        // }. Splitting at most four ways keeps the whole array in the fourth field; the key is
        // type plus name.
        for (String line : Files.readAllLines(appRTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> lib : libs.entrySet()) {
            if (lib.getKey().equals(appPackage)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                // Only names that the app's R.txt also holds are kept, and each one takes the
                // app's type and value.
                String own = app.get(f[1] + " " + f[2]);
                if (own == null) continue;
                String[] a = own.split(" ", 4);
                // Arrays are rewrapped as a Java initializer: the braces are stripped and put back
                // with one space on each side. Other values are copied unchanged.
                String value = a[0].equals("int[]") ? "{ " + a[3].replaceAll("[{}]", "").trim() + " }" : a[3];
                types.computeIfAbsent(a[1], k -> new StringBuilder())
                        .append("    public static final ").append(a[0]).append(' ').append(a[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            // com.google.android.material is written to gen/com/google/android/material/R.java.
            Path f = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src);
        }
    }
}
