/*
 * Stores a context as a left-nested chain of nodes, each holding one element plus everything to
 * its left, with the newest element outermost. fold visits elements oldest first by recursing into
 * left before applying the operation. get and equals walk from the outermost node inward, and
 * minusKey rebuilds only the nodes outside the removed element.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
	public final CoroutineContext left;
	public final ContextElement element;

	@Override
	public final Object fold(Object initial, Operation operation) {
		// The recursion into left runs first, so for Combined(Combined(a,b),c) the operation sees
		// a, then b, then c.
		return operation.invoke(this.left.fold(initial, operation), this.element);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		if (context == EmptyContext.INSTANCE) {
			return this;
		}
		// Each element of context is folded onto this chain, with this as the starting
		// accumulator.
		return (CoroutineContext) context.fold(this, PlusOperation.INSTANCE);
	}

	@Override
	public final ContextElement get(ContextKey key) {
		CombinedContext cur = this;

		while (true) {
			// The outermost match wins, so a newer element shadows an older one with the same key.
			ContextElement element = cur.element.get(key);
			if (element != null) {
				return element;
			}

			CoroutineContext next = cur.left;
			if (!(next instanceof CombinedContext)) {
				return next.get(key);
			}

			cur = (CombinedContext) next;
		}
	}

	@Override
	public final CoroutineContext minusKey(ContextKey key) {
		// Stops at the first match, so only the outermost element with that key is dropped.
		if (this.element.get(key) != null) {
			return this.left;
		} else {
			CoroutineContext newLeft = this.left.minusKey(key);
			// An unchanged left keeps this instance, an emptied left leaves the lone element, and
			// otherwise a new node is built.
			return (CoroutineContext) (newLeft == this.left ? this : (newLeft == EmptyContext.INSTANCE ? this.element : (CoroutineContext) (new CombinedContext(newLeft, this.element))));
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CombinedContext)) {
			return false;
		}
		CombinedContext other1 = (CombinedContext) other;

		// count the elements of both contexts
		int otherSize = 2;
		// Counting starts at 2 because the innermost node holds two elements;
		// Combined(Combined(a,b),c) counts 3.
		CombinedContext cur = other1;
		while (true) {
			CoroutineContext next = cur.left;
			cur = next instanceof CombinedContext ? (CombinedContext) next : null;
			if (cur == null) {
				break;
			}
			++otherSize;
		}

		int size = 2;
		cur = this;
		while (true) {
			CoroutineContext next = cur.left;
			cur = next instanceof CombinedContext ? (CombinedContext) next : null;
			if (cur == null) {
				break;
			}
			++size;
		}

		if (otherSize != size) {
			return false;
		}

		// every element of this context must be in the other one
		cur = this;
		while (true) {
			ContextElement element = cur.element;
			// Equal sizes plus every element found by key in other make the two equal, whatever
			// their order.
			if (!StringUtils.areEqual(other1.get(element.getKey()), element)) {
				return false;
			}

			CoroutineContext next = cur.left;
			if (!(next instanceof CombinedContext)) {
				ContextElement last = (ContextElement) next;
				return StringUtils.areEqual(other1.get(last.getKey()), last);
			}

			cur = (CombinedContext) next;
		}
	}

	@Override
	public final int hashCode() {
		// A sum ignores order, matching equals.
		return this.left.hashCode() + this.element.hashCode();
	}

	@Override
	public final String toString() {
		String folded = (String) this.fold("", FoldOperations.TO_STRING);
		return "[" + folded + "]";
	}

	public CombinedContext(CoroutineContext left, ContextElement element) {
		this.left = left;
		this.element = element;
	}
}
