// Stand-in for gms Tasks' Task under the name LaunchActivity uses: the same task as o8.i_2.
package tasks;

public class TaskResult<T> extends o8.i_2<T> {
}
