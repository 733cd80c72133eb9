// Stand-in for com.obsalio.BaseModel (Obsalio SDK, served by no registry; the tree holds only parts
// of the SDK): the base of the SDK's model classes.
package com.obsalio

open class BaseModel
