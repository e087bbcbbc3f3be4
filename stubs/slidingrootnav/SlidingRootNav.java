// Stand-in for the sliding root navigation library's SlidingRootNav, which no registry serves:
// MainActivity2 only declares a field of this type.
package slidingrootnav;

public interface SlidingRootNav {
}
