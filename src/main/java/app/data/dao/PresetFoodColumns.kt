package app.data.dao

import app.model.Item

/*
 * The preset food DAO (PresetFoodDaoImpl) reads each row into an Item through setters named after
 * the table's columns; these hand each column to the Item property that holds it (a null column
 * leaves the property empty).
 */
fun Item.setId(value: String?) { id = value ?: "" }
fun Item.setTitle(value: String?) { title = value ?: "" }
fun Item.setLabel(value: String?) { label = value ?: "" }
fun Item.setKey(value: String?) { itemKey = value ?: "" }
fun Item.setType(value: String?) { dataType = value ?: "" }
fun Item.setColor(value: String?) { color = value ?: "" }
fun Item.setUrl(value: String?) { imagePath = value ?: "" }
fun Item.setIcon(value: String?) { iconCode = value ?: "" }
fun Item.setSummary(value: String?) { summary = value ?: "" }
fun Item.setExtra(value: String?) { extra = value ?: "" }
fun Item.setSource(value: String?) { source = value ?: "" }
fun Item.setHost(value: String?) { host = value ?: "" }
fun Item.setPath(value: String?) { path = value ?: "" }
fun Item.setRegion(value: String?) { region = value ?: "" }
fun Item.setCode(value: String?) { code = value ?: "" }
fun Item.setPathValue(value: String?) { note = value ?: "" }
fun Item.setOwner(value: String?) { owner = value ?: "" }
fun Item.setEmail(value: String?) { email = value ?: "" }
fun Item.setPhone(value: String?) { phone = value ?: "" }
fun Item.setAddress(value: String?) { address = value ?: "" }
fun Item.setCity(value: String?) { city = value ?: "" }
fun Item.setCountry(value: String?) { country = value ?: "" }

/** The duration column, in milliseconds. */
var Item.duration: Long
    get() = durationMs
    set(value) { durationMs = value }
