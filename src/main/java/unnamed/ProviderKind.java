package unnamed;

import l.u.c.m_2;

import m.b.o.j_2;
import m.b.o.l_2;
import m.b.o.n_2;

final public class ProviderKind extends m_2 implements l.u.b.a {

    // Returns the shared value of the holder selected by index.
    @Override
    public final Object c() {
        switch (index) {
            case 0: return n_2.a_4;
            case 1: return l_2.a;
            case 2: return j_2.a_4;
            case 3: return m.b.o.m_2.a_4;
            case 4: return m.b.o.b.a_4;
            // Indexes outside 0–4 end here; throw null raises NullPointerException.
            default: throw null;
        }
    }

    /**
     * Index is unchecked; a bad value fails only later in c().
     */
    public ProviderKind(int index) {
        super(0);
        this.index = index;
    }

    public final int index;

    /**
     * One instance per index c() accepts.
     */
    public static final ProviderKind zero = new ProviderKind(0);
    public static final ProviderKind one = new ProviderKind(1);
    public static final ProviderKind two = new ProviderKind(2);
    public static final ProviderKind three = new ProviderKind(3);
    public static final ProviderKind four = new ProviderKind(4);
}
