/*
 * Modifier node that shows and positions an Android platform Magnifier. Pointer events are stored
 * in a state object, and semantics expose a position action. Attaching starts change observation
 * and launches a coroutine fed by a channel that drawContent signals after every draw.
 * updateCenter adds the source offset to getCenter, creates the magnifier on first need and moves
 * it, or dismisses it when either position is unspecified. updateSize then reports any new
 * magnifier size through onCenterChanged in dp. anchorView and density are resolved from the node
 * tree once and then cached.
 */
package app.core;

import android.view.View;
import android.widget.Magnifier;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.Channel;

public final class MagnifierNode extends ModifierNodeBase implements EventHandler, DrawModifierNode, SemanticsModifierNode, ObserverModifierNode {
  public final ParcelableMutableState sourceCenter$delegate;
  public float zoom;
  public float cornerRadius;
  public float elevation;
  public boolean followsPointer;
  public MagnifierStyle magnifierFactory;
  public Transform sourceCenter;
  public Transform onCenterChanged;
  public TypedHolder2 magnifier;
  public View anchorView;
  public Density density;
  /**
   * Starts as, and resets to, the unspecified sentinel. It holds a real sum only after
   * updateCenter finds both positions specified.
   */
  public long currentCenter;
  public boolean clipEnabled;
  public long size;
  /**
   * Built lazily by the first getCenter call and reused after that.
   */
  public DerivedStateCalc sizeState;
  /**
   * Null until the first report, so the first updateSize that has both a magnifier and a density
   * always reports.
   */
  public PackedSize lastSize;
  public Channel sizeJob;

  @Override
  public final void observeChanges() {
    ComposeHelper.observeChanges(this, new MagnifierAction(this, 0));
  }

  @Override
  public final void onAttach() {
    observeChanges();
    // Created before the launch so that drawContent can signal it. Until then drawContent skips
    // the send because the field is null.
    this.sizeJob = Equality.createChannel(0, 7, null);
    CoroutineScope view = this.coroutineScope();
    NavigationTask task = new NavigationTask(this, null, 12);
    Coroutines.launch(view, null, CoroutineStart.UNDISPATCHED, task, 1);
  }

  @Override
  public final void onDetach() {
    TypedHolder2 magnifier = this.magnifier;
    if (magnifier != null) {
      ((Magnifier) magnifier.value).dismiss();
    }
    // Cleared so that the next updateCenter after reattaching builds a fresh magnifier through
    // createMagnifier.
    this.magnifier = null;
  }

  public final long getCenter() {
    DerivedStateCalc sizeState = this.sizeState;
    if (sizeState == null) {
      sizeState = DerivedStates.derive(new MagnifierAction(this, 2));
      this.sizeState = sizeState;
    }
    PackedOffset value = (PackedOffset) sizeState.getValue();
    return value.packed;
  }

  public final void createMagnifier() {
    // Any magnifier already held is dismissed before a new one replaces it, so this node keeps at
    // most one shown.
    TypedHolder2 current = this.magnifier;
    if (current != null) {
      ((Magnifier) current.value).dismiss();
    }
    View anchorView = this.anchorView;
    View localView = this.anchorView = anchorView == null ? Notifier.findAnchorView(this) : anchorView;
    Density density = this.density;
    Density localDensity = this.density = density == null ? CompositionLocalConsumerModifierNode.localDelegatableNode(this).density : density;
    // Reads size, corner radius, elevation and clipEnabled only here, so changes to them take
    // effect the next time createMagnifier runs.
    this.magnifier = (TypedHolder2) this.magnifierFactory.create(localView, this.clipEnabled, this.size, this.cornerRadius, this.elevation, this.followsPointer, ScreenDensity.of(localDensity), this.zoom);
    updateSize();
  }

  @Override
  public final void drawContent(ContentDrawScope scope) {
    scope.drawContent();
    SendChannel sizeJob = this.sizeJob;
    if (sizeJob != null) {
      CoroutineSupport.trySend(sizeJob, UnitValue.INSTANCE);
    }
  }

  public final void updateCenter() {
    Density density = this.density;
    if (density == null) {
      density = CompositionLocalConsumerModifierNode.localDelegatableNode(this).density;
      this.density = density;
    }
    long sourcePosition = ((PackedOffset) this.sourceCenter.transform(density)).packed;
    // 9205357640488583168L is the packed "unspecified" value (both halves NaN).
    if ((sourcePosition & 0x7fffffff7fffffffL) != 9205357640488583168L && (0x7fffffff7fffffffL & getCenter()) != 9205357640488583168L) {
      // Example: a source offset of (10, 20) and a center of (100, 200) give a currentCenter of
      // (110, 220). That value is sent to the magnifier with the sentinel as its second position.
      this.currentCenter = PackedOffset.plus(getCenter(), sourcePosition);
      if (this.magnifier == null) {
        createMagnifier();
      }
      TypedHolder2 magnifier = this.magnifier;
      if (magnifier != null) {
        magnifier.update(this.currentCenter, 9205357640488583168L, this.zoom);
      }
      updateSize();
      return;
    }
    // When either position is unspecified, the magnifier is dismissed but not cleared, so a later
    // valid position updates the same instance instead of creating another.
    this.currentCenter = 9205357640488583168L;
    TypedHolder2 magnifier = this.magnifier;
    if (magnifier != null) {
      ((Magnifier) magnifier.value).dismiss();
    }
  }

  public final void updateSize() {
    TypedHolder2 magnifier = this.magnifier;
    if (magnifier != null) {
      Density density = this.density;
      if (density != null) {
        long currentSize = magnifier.getSize();
        PackedSize lastSize = this.lastSize;
        // Reports only when the packed size differs from the last recorded one. The size is
        // recorded even when no callback is set.
        if (lastSize == null || currentSize != lastSize.packed) {
          Transform onCenterChanged = this.onCenterChanged;
          if (onCenterChanged != null) {
            long dpSize = density.convertPackedBack(ColorUtils.floatSize(magnifier.getSize()));
            onCenterChanged.transform(new DpSize(dpSize));
          }
          this.lastSize = new PackedSize(magnifier.getSize());
        }
      }
    }
  }

  @Override
  public final void onEvent(HostEvent event) {
    // Only stores the event in the observable state object; nothing else is triggered here.
    this.sourceCenter$delegate.setValue(event);
  }

  @Override
  public final void applySemantics(PropertyOwner owner) {
    owner.set(MagnifierSemantics.POSITION, new MagnifierAction(this, 1));
  }

  public MagnifierNode(Transform sourceCenter, Transform onCenterChanged, MagnifierStyle magnifierFactory) {
    this.sourceCenter = sourceCenter;
    this.onCenterChanged = onCenterChanged;
    // Defaults are NaN or the unspecified sentinel, and they are passed unchanged to the factory
    // in createMagnifier.
    this.zoom = Float.NaN;
    this.clipEnabled = true;
    this.size = 9205357640488583168L;
    this.cornerRadius = Float.NaN;
    this.elevation = Float.NaN;
    this.followsPointer = true;
    this.magnifierFactory = magnifierFactory;
    SnapshotMutationPolicy policy = Alignment.NEVER_EQUAL;
    this.sourceCenter$delegate = new ParcelableMutableState(null, policy);
    this.currentCenter = 9205357640488583168L;
  }
}
