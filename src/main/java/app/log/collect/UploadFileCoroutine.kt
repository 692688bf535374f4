package app.log.collect
