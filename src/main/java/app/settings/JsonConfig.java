package app.settings;

import l.q_2;
import l.u.b.l_2;
import l.u.c.m_2;

public final class JsonConfig extends m_2 implements l_2 {
    /**
     * One shared instance; super(1) matches invoke's single argument.
     */
    public static final JsonConfig instance = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException for any other type; sets b to true and returns q_2.a.
        m.b.o.c json = (m.b.o.c) o;
        json.b = true;
        return q_2.a;
    }
}
