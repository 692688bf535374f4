/*
 * Resolves a class for the held annotation's fully-qualified name and returns that class's o()
 * result. Without a name, it returns an error value tagged NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION
 * together with the annotation's text.
 */
package z50;

public final class f_2 implements w40.a_2 {
    public final h_2 b;

    public f_2(h_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        h_2 descriptor = this.b;
        l60.c_2 fqName = descriptor.c();
        c60.a_2 annotation = descriptor.b;
        y50.h_2 context = descriptor.a;
        if (fqName == null) {
            return e70.l_2.c(e70.k_2.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, annotation.toString());
        }
        y50.c_2 components = context.a;
        m50.c0_2 module = components.o;
        m50.e_2 annotationClass = l50.d_2.b(fqName, module.l());
        // Three lookups run in order, and each one is tried only when the one before it returned
        // null.
        if (annotationClass == null) {
            s50.s_2 source = annotation.o();
            annotationClass = components.k.a(source);
            if (annotationClass == null) {
                // The last fallback builds a class from the module, a reference made of the name's
                // parent and short name, and components.d.c().l.
                annotationClass = m50.u_2.c(module, new l60.b_2(fqName.b(), fqName.a.f()), components.d.c().l);
            }
        }
        return annotationClass.o();
    }
}
