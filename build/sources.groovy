// Runs inside Maven before android-res.groovy: copies src/main/java into target/built-src, less the sources
// listed in build/not-built.txt (one path a line, relative to src/main/java; a path ending in / is a folder;
// # starts a comment). kotlinc and javac compile target/built-src and stubs/. The list shrinks as files compile.
def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'built-src')
def skip = new File(base, 'build/not-built.txt').readLines()*.replaceAll(/#.*/, '')*.trim().findAll { it }
out.deleteDir()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (skip.any { it.endsWith('/') ? rel.startsWith(it) : rel == it }) return
    def o = new File(out, rel); o.parentFile.mkdirs(); o.bytes = f.bytes; n++
}
log.info("sources: ${n} built, ${skip.size()} entries in build/not-built.txt left out")
