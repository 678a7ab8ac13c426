// Stand-in for gms Tasks' Continuation: b(task) gives the next task.
package o8;

public interface a_2 {
    Object b(i_2 task) throws Exception;
}
