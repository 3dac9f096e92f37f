package app.settings;

import j.a.a.d;
import j.a.a.f_2;

public final class ClientConfig extends j.a.a.a {
    @Override
    public void f(f_2.b builder) {
        builder.d = new d();
    }
}
