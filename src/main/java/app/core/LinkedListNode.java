/*
 * A node of a doubly linked list: its neighbours.
 */
package app.core;

public class LinkedListNode {
    public LinkedListNode prev;
    public LinkedListNode next;
}
