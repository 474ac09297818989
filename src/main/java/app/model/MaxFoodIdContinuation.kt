package app.model
