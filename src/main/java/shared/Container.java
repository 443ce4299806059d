package shared;

/**
 * A container of members.
 */
public interface Container {
    /**
     * An interface nested in an interface is implicitly public and static.
     */
    interface Member {
    }
}
