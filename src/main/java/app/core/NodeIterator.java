/*
 * Walks a chain of MapNode from a start node up to an end node, stepping through prev when
 * direction is 0 and through next otherwise. visit adjusts both cursors when a node they point at
 * must be skipped, so iteration continues past it.
 */
package app.core;

import java.util.Iterator;

public final class NodeIterator extends Visitor implements Iterator {
  public final int direction;

  public MapNode head;

  public MapNode next;

  public NodeIterator(MapNode start, MapNode end, int i) {
    super();
    this.direction = i;
    this.head = end;
    this.next = start;
  }

  @Override
  public final void visit(MapNode node) {
    MapNode current = this.head;
    // When the node is both the end and the next node, it is the last one left, so both cursors
    // are cleared and iteration stops.
    if(this.head == node) {
      if(node == this.next) {
        this.next = null;
        current = null;
        this.head = null;
      }
    }
    // The end moves one node back toward the start, using the opposite link to step. For direction
    // 0 that means head.next.
    if(this.head == node) {
      switch(this.direction) {
        case 0: {
          current = this.head.next;
          break;
        }
        default: {
          current = this.head.prev;
        }
      }
      this.head = current;
    }
    if(this.next == node) {
      // Next is advanced past the node unless the end has vanished or next was already the end.
      this.next = this.next == current || current == null ? null : this.step(this.next);
    }
  }

  public final MapNode step(MapNode node) {
    switch(this.direction) {
      case 0: {
        return node.prev;
      }
      default: {
        return node.next;
      }
    }
  }

  @Override
  public final boolean hasNext() {
    return this.next != null;
  }

  @Override
  public final Object next() {
    MapNode current = this.next;
    // Returns the current node and stops once the end has been returned. Example: start A, end C,
    // direction 1, with A.next B and B.next C, yields A, B, C and then hasNext is false.
    this.next = current == this.head || this.head == null ? null : this.step(this.next);
    return current;
  }
}
