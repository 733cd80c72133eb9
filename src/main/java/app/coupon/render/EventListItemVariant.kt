package app.coupon.render

/**
 * Every variant is a stateless object. Because the class is sealed, a `when` over the variants can
 * be exhaustive without an else branch.
 */
sealed class EventListItemVariant {
    object EventListItemVariantA : EventListItemVariant()
    object EventListItemVariantB : EventListItemVariant()
    object EventListItemVariantC : EventListItemVariant()
    object EventListItemVariantD : EventListItemVariant()
    object EventListItemVariantE : EventListItemVariant()
    object EventListItemVariantF : EventListItemVariant()
    object EventListItemVariantG : EventListItemVariant()
    object EventListItemVariantH : EventListItemVariant()
    object EventListItemVariantI : EventListItemVariant()
    object EventListItemVariantJ : EventListItemVariant()
    object EventListItemVariantK : EventListItemVariant()
    object EventListItemVariantL : EventListItemVariant()
    object EventListItemVariantM : EventListItemVariant()
    object EventListItemVariantN : EventListItemVariant()
    object EventListItemVariantO : EventListItemVariant()
    object EventListItemVariantP : EventListItemVariant()
    object EventListItemVariantQ : EventListItemVariant()
    object EventListItemVariantR : EventListItemVariant()
}
