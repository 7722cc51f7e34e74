/*
 * What a CollabGroupStore hands to each DocumentSync it creates: the object they all share, so
 * their pushes to one store can be serialized on it.
 */
package app.core;

public class ProjectContext {
}
