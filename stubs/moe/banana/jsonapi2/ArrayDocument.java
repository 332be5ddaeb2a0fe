/*
 * Stand-in for moe.banana:jsonapi2 (not served here): a document whose primary data is a list of
 * resources; the document is that list.
 */
package moe.banana.jsonapi2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ArrayDocument<T extends Resource> extends Document implements List<T> {
    private final List<T> data = new ArrayList<>();
    private final List<T> view = new AbstractList<T>() {
        @Override
        public T get(int index) {
            return data.get(index);
        }

        @Override
        public int size() {
            return data.size();
        }

        @Override
        public T set(int index, T element) {
            hold(element);
            return data.set(index, element);
        }

        @Override
        public void add(int index, T element) {
            hold(element);
            data.add(index, element);
        }

        @Override
        public T remove(int index) {
            return data.remove(index);
        }
    };

    @Override public int size() { return view.size(); }
    @Override public boolean isEmpty() { return view.isEmpty(); }
    @Override public boolean contains(Object o) { return view.contains(o); }
    @Override public java.util.Iterator<T> iterator() { return view.iterator(); }
    @Override public Object[] toArray() { return view.toArray(); }
    @Override public <A> A[] toArray(A[] a) { return view.toArray(a); }
    @Override public boolean add(T t) { return view.add(t); }
    @Override public boolean remove(Object o) { return view.remove(o); }
    @Override public boolean containsAll(java.util.Collection<?> c) { return view.containsAll(c); }
    @Override public boolean addAll(java.util.Collection<? extends T> c) { return view.addAll(c); }
    @Override public boolean addAll(int index, java.util.Collection<? extends T> c) { return view.addAll(index, c); }
    @Override public boolean removeAll(java.util.Collection<?> c) { return view.removeAll(c); }
    @Override public boolean retainAll(java.util.Collection<?> c) { return view.retainAll(c); }
    @Override public void clear() { view.clear(); }
    @Override public T get(int index) { return view.get(index); }
    @Override public T set(int index, T element) { return view.set(index, element); }
    @Override public void add(int index, T element) { view.add(index, element); }
    @Override public T remove(int index) { return view.remove(index); }
    @Override public int indexOf(Object o) { return view.indexOf(o); }
    @Override public int lastIndexOf(Object o) { return view.lastIndexOf(o); }
    @Override public java.util.ListIterator<T> listIterator() { return view.listIterator(); }
    @Override public java.util.ListIterator<T> listIterator(int index) { return view.listIterator(index); }
    @Override public List<T> subList(int from, int to) { return view.subList(from, to); }
    @Override public boolean equals(Object o) { return o == this; }
    @Override public int hashCode() { return System.identityHashCode(this); }
}
