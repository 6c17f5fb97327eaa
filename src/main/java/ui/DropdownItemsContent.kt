package ui

class DropdownItemsContent(

    val items: List<String>,
    val onSelect: Function1<String, Unit>,
    val menuState: R.a0_2
) : Function3<Any?, R.m_2, Int, Unit> {

    override fun invoke(p1: Any?, p2: R.m_2, p3: Int) {

        // skip the group when nothing changed and the composer allows it
        if ((p3 and 0x51) == 16 && (p2 as R.q_2).B()) {
            (p2 as R.q_2).P()
        } else {
            // One menu item is made per string, in list order, so duplicate strings give duplicate
            // items.
            for (item in items) {

                val text = Z.f.b(p2, -690484089, A.n0_2(15, item))
                val composer = p2 as R.q_2
                composer.U(-1683173588)
                val changed = composer.g(onSelect) or composer.g(item)
                var clickHandler = composer.K()
                // The handler is rebuilt only when onSelect or item changed, or when the stored
                // value equals R.l.a.
                if (changed || clickHandler == R.l.a) {
                    clickHandler = D.l(onSelect, item, menuState, 3)
                    composer.g0(clickHandler)
                }
                composer.t(false)

                N.V_2.c(
                    text,
                    clickHandler as Function0<*>,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6
                )
            }
        }
    }
}
