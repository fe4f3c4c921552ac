// Stand-in for an obfuscated Play-services callback that completes a task.
package y5;

import s6.j_2;

public final class g_2 {
    public final j_2 task;

    public g_2(j_2 task) {
        this.task = task;
    }
}
