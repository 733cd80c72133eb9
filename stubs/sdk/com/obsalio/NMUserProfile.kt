// Stand-in for com.obsalio.NMUserProfile (Obsalio SDK, served by no registry): the standard profile
// attributes the app sets; subclasses add their own.
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class NMUserProfile : BaseModel() {
    @Expose @SerializedName("name")
    val name: NMProfileAttribute<String> = NMProfileAttribute()

    @Expose @SerializedName("surname")
    val surname: NMProfileAttribute<String> = NMProfileAttribute()

    @Expose @SerializedName("favoriteTeam")
    val favoriteTeam: NMProfileAttribute<String> = NMProfileAttribute()

    @Expose @SerializedName("city")
    val city: NMProfileAttribute<String> = NMProfileAttribute()
}
