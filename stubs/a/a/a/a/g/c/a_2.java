// Stand-in for a.a.a.a.g.c.a_2, socket.io's Emitter as repackaged (obfuscated) inside the Insert.io SDK; only its
// nested Listener (a_3, call(Object...) = a(Object...)) is used.
package a.a.a.a.g.c;

public class a_2 {

    public interface a_3 {
        void a(Object... args);
    }
}
